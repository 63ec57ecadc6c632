// Stand-in for the Google Mobile Ads SDK (video options parcel); no ad service here: loads answer "no fill".
package adclient;

import adsdk.VideoSettings;

public class VideoSettingsParcel {
    public final VideoSettings settings;

    public VideoSettingsParcel(VideoSettings settings) {
        this.settings = settings;
    }
}
