// Stand-in for the CCT backend's HttpResponse under its generated name: code, redirect URL, wait before the next request.
package q1;

import java.net.URL;

public class c_2 {
    public final int a;
    public final URL b;
    public final long c;

    public c_2(int code, URL redirect, long nextRequestMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestMillis;
    }
}
