// Stand-in for an AppCompat text watcher under its generated name: kind 4 rechecks the QR screen as its code text changes.
package n;

import android.text.Editable;
import android.text.TextWatcher;

import it.wellelix.ui.create.CreateQrActivity;

public class X0_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public X0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 4) ((CreateQrActivity) target).updateViewState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
