// Stand-in for com.google.android.material.button.MaterialButton: a button with a start icon.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private Drawable icon;
    private ColorStateList iconTint;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon == null ? null : icon.mutate();
        if (this.icon != null && iconTint != null) this.icon.setTintList(iconTint);
        // The icon always goes at the start with its intrinsic size; Material also applies icon
        // size, gravity and padding.
        setCompoundDrawablesRelativeWithIntrinsicBounds(this.icon, null, null, null);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIconResource(int resId) {
        setIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public void setIconTint(ColorStateList tint) {
        iconTint = tint;
        if (icon != null) icon.setTintList(tint);
    }
}
