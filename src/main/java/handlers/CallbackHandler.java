/*
 * A Handler bound to the given looper, so its messages run on that looper's thread; kind is only
 * stored.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** A handler on a given looper; kind records which caller built it. */
public class CallbackHandler extends Handler {
    public final int kind;

    public CallbackHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
