// Stand-in for the Google Mobile Ads SDK (VideoOptions); no ad service here: loads answer "no fill".
package adsdk;

public class VideoSettings {
    public boolean startMuted;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
}
