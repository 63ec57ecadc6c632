// Stand-in for the Google Mobile Ads SDK (ad client factory); no ad service here: loads answer "no fill".
package adclient;

public class ClientFactory {
}
