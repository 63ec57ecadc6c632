// Stand-in for the CCT backend's HttpRequest under its generated name: a the URL, b the batch, c the API key.
package q1;

import java.net.URL;

public class b_2 {
    public final URL a;
    public final Object b;
    public final String c;

    public b_2(URL url, Object batch, String apiKey) {
        this.a = url;
        this.b = batch;
        this.c = apiKey;
    }
}
