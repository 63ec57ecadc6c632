// Stand-in for the Google Mobile Ads SDK (RequestConfiguration); no ad service here: loads answer "no fill".
package adsdk;

public class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
