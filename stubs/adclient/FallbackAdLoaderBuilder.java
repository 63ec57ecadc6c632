// Stand-in for the Google Mobile Ads SDK (fallback AdLoader builder); no ad service here: loads answer "no fill".
package adclient;

public class FallbackAdLoaderBuilder {
}
