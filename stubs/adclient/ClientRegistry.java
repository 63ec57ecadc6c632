// Stand-in for the Google Mobile Ads SDK (client registry); no ad service here: loads answer "no fill".
package adclient;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}
