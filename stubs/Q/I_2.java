// Stand-in for androidx.core.view.ViewCompat.isLaidOut (generated name Q.I_2).
package Q;

import android.view.View;

public final class I_2 {
    public static boolean b(View view) {
        return view.isLaidOut();
    }
}
