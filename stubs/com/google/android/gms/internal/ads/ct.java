// Stand-in for a library class reached under the generated name ct, serving two roles: an LRU
// cache (ct(size, capacity), map in w) and an AlertDialog builder (ct(context), params AlertParams in w).
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.appcompat.app.AlertController.AlertParams;

public class ct {
    public final Object w;
    private Object cancelListener;
    private int positiveText;
    private Object positiveListener;

    public ct(int maxSize, int capacity) {
        this.w = new LinkedHashMap(capacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };
    }

    public ct(Context context) {
        this.w = new AlertParams(context);
    }

    /** The held state (the cache map or the dialog params). */
    public Object e() {
        return w;
    }

    /** setOnCancelListener / setOnDismissListener. */
    public ct m(Object listener) {
        this.cancelListener = listener;
        return this;
    }

    /** setPositiveButton(textId, listener). */
    public ct n(int textId, Object listener) {
        this.positiveText = textId;
        this.positiveListener = listener;
        return this;
    }

    /** create(): the dialog built from the params. */
    public AlertDialog l() {
        AlertParams p = (AlertParams) w;
        // Builds a framework AlertDialog from only p.f as message and p.q as view. The appcompat
        // builder applies every AlertParams field, title and items included.
        AlertDialog.Builder b = new AlertDialog.Builder(p.a).setMessage(p.f);
        if (p.q != null) b.setView(p.q);
        if (positiveText != 0) b.setPositiveButton(positiveText, positiveListener instanceof DialogInterface.OnClickListener ? (DialogInterface.OnClickListener) positiveListener : null);
        if (cancelListener instanceof DialogInterface.OnCancelListener) b.setOnCancelListener((DialogInterface.OnCancelListener) cancelListener);
        if (cancelListener instanceof DialogInterface.OnDismissListener) b.setOnDismissListener((DialogInterface.OnDismissListener) cancelListener);
        return b.create();
    }
}
