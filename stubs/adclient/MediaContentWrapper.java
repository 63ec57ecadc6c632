// Stand-in for the Google Mobile Ads SDK (MediaContent); no ad service here: loads answer "no fill".
package adclient;

public class MediaContentWrapper {
    public final RemoteMediaContent mediaContent;

    public MediaContentWrapper(RemoteMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
