// Stand-in for the Google Mobile Ads SDK (initialization listener); no ad service here: loads answer "no fill".
package adclient;

public class InitCompleteCallback {
    public final MobileAdsInitializer initializer;

    public InitCompleteCallback(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }
}
