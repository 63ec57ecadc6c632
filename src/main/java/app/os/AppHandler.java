/*
 * A Handler subclass that requires an explicit Looper and adds no behaviour.
 */
package app.os;

import android.os.Handler;
import android.os.Looper;

/** The app's handler on a given looper. */
public class AppHandler extends Handler {
    public AppHandler(Looper looper) {
        super(looper);
    }
}
