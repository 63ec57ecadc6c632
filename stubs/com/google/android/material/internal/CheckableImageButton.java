// Stand-in for com.google.android.material.internal.CheckableImageButton (checkable image button) on Android's android.widget.ImageButton.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

public class CheckableImageButton extends android.widget.ImageButton implements Checkable {
    private boolean checked;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // There is no checkable flag here. Material's button ignores setChecked after
        // setCheckable(false).
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (!checked) return super.onCreateDrawableState(extraSpace);
        return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), new int[]{android.R.attr.state_checked});
    }
}
