// Stand-in for outside code the home screen calls once at start (i7e.iiiiiiiiii.iiiiiiiiiI.iiiiiiiiii);
// its result is never read, and it decodes nothing.
package i7e.iiiiiiiiii.iiiiiiiiiI;

import android.content.Context;

public final class iiiiiiiiii {
    public static void iiiiiiiiii(Context context) {
    }
}
