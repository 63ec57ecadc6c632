// Stand-in for the Google Mobile Ads SDK (fallback AdLoader); no ad service here: loads answer "no fill".
package adclient;

public class FallbackAdLoader extends RemoteAdLoader {
    public FallbackAdLoader(FallbackAdLoaderBuilder builder) {
        super(null);
    }
}
