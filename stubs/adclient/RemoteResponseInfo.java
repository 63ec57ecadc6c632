// Stand-in for the Google Mobile Ads SDK (ResponseInfo); no ad service here: loads answer "no fill".
package adclient;

public class RemoteResponseInfo {
}
