// Stand-in for com.google.android.material.textfield.TextInputLayout: a box around its EditText; M0
// is the hint collapse animation state.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.internal.CollapsingTextHelper;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper M0 = new CollapsingTextHelper();
    private EditText editText;
    private CharSequence error, hint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            if (hint != null) editText.setHint(hint);
        }
        super.addView(child, index, params);
    }

    /** The error shown under the field (on its EditText); null clears it. */
    public void setError(CharSequence error) {
        this.error = error;
        if (editText != null) editText.setError(error);
    }

    public CharSequence getError() {
        return error;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // The hint sits on the EditText itself and never floats. Material draws it as a label that
        // moves above the text.
        if (editText != null) editText.setHint(hint);
    }
}
