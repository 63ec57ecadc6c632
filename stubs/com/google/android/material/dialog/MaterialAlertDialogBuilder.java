// Stand-in for Material's MaterialAlertDialogBuilder: w holds the params;
// A title, w message, z/n positive, x negative, v makes it cancelable, l builds it.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;

/**
 * Material's builder wraps the context in its dialog theme overlay and gives the dialog a shaped,
 * inset background. This builder does neither: l() builds the dialog straight from the params.
 */
public class MaterialAlertDialogBuilder {
    public final AlertParams w;

    public MaterialAlertDialogBuilder(Context context) {
        this.w = new AlertParams(context);
    }

    public final MaterialAlertDialogBuilder A(CharSequence title) {
        w.e = title;
        return this;
    }

    public final MaterialAlertDialogBuilder w(CharSequence message) {
        w.f = message;
        return this;
    }

    public final MaterialAlertDialogBuilder z(int textRes, DialogInterface.OnClickListener listener) {
        return n(textRes, listener);
    }

    public final MaterialAlertDialogBuilder n(int textRes, DialogInterface.OnClickListener listener) {
        w.g = w.a.getText(textRes);
        w.h = listener;
        return this;
    }

    public final MaterialAlertDialogBuilder x(CharSequence text, DialogInterface.OnClickListener listener) {
        w.i = text;
        w.j = listener;
        return this;
    }

    public final MaterialAlertDialogBuilder v() {
        w.cancelable = true;
        return this;
    }

    public final AlertDialog l() {
        return new AlertDialog(w);
    }
}
