// Stand-in for the focus listener that Material's date picker merges with the app's (generated name
// e_2): kind 1 the clear-text end icon follows focus; 3 a checklist line shows its clear button while
// focused with text; 4 and 5 an editor's text field hides the keyboard when it loses focus.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.list.ActionViewHolder;
import app.ui.ClearTextEndIconDelegate;

public class e_2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1: {
                ClearTextEndIconDelegate d = (ClearTextEndIconDelegate) target;
                d.animateEndIcon(d.isEndIconVisible());
                return;
            }
            case 3: {
                ActionViewHolder h = (ActionViewHolder) target;
                if (hasFocus && h.editText.length() > 0 && h.adapter.getItemCount() > 1) h.clearButton.setVisibility(View.VISIBLE);
                return;
            }
            default:
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
        }
    }
}
