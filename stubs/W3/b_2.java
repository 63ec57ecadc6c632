// Stand-in for Crashlytics' deferred native component holder under its generated name: b holds it once available.
package W3;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
