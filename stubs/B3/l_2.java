// Stand-in for google-http-client's HttpHeaders (generated name B3.l_2).
package B3;

public class l_2 extends com.google.api.client.http.HttpHeaders {
}
