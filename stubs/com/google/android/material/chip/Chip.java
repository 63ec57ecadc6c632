// Stand-in for com.google.android.material.chip.Chip: a checkable text chip (clicks toggle it while
// checkable) drawn as a rounded fill (R.color.chip_background until set, checked state shown) with
// background, stroke and checked-icon settings.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private final GradientDrawable shape = new GradientDrawable();
    // Kept as its negation: CheckBox's constructor applies android:checked before field initializers run.
    private boolean uncheckable;
    private Drawable checkedIcon;
    private boolean checkedIconVisible = true;
    private int strokeWidth;
    private ColorStateList strokeColor;
    private OnClickListener closeIconListener;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        float dp = context.getResources().getDisplayMetrics().density;
        shape.setCornerRadius(16 * dp);
        // Uses the app's chip_background colour list; Material takes the default from the chip
        // style.
        shape.setColor(context.getColorStateList(it.wellelix.R.color.chip_background));
        shape.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        setBackground(new InsetDrawable(shape, (int) (4 * dp)));
    }

    public void setCheckable(boolean checkable) {
        uncheckable = !checkable;
        if (!checkable) setChecked(false);
    }

    @Override
    public void toggle() {
        if (!uncheckable) super.toggle();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked && uncheckable) return;
        super.setChecked(checked);
        if (checkedIcon != null) setCompoundDrawablesRelativeWithIntrinsicBounds(checked && checkedIconVisible ? checkedIcon : null, null, null, null);
    }

    public void setCheckedIcon(Drawable icon) {
        checkedIcon = icon;
        setChecked(isChecked());
    }

    public void setCheckedIconVisible(boolean visible) {
        checkedIconVisible = visible;
        setChecked(isChecked());
    }

    public void setChipBackgroundColor(ColorStateList colors) {
        shape.setColor(colors);
    }

    public void setChipBackgroundColorResource(int resId) {
        setChipBackgroundColor(getContext().getColorStateList(resId));
    }

    public void setChipStrokeColorResource(int resId) {
        strokeColor = getContext().getColorStateList(resId);
        shape.setStroke(strokeWidth, strokeColor);
    }

    public void setChipStrokeWidthResource(int resId) {
        strokeWidth = getResources().getDimensionPixelSize(resId);
        shape.setStroke(strokeWidth, strokeColor);
    }

    public void setEnsureMinTouchTargetSize(boolean ensure) {
        // Sets a 48dp minimum height; Material instead widens the touch area with insets around
        // the chip.
        setMinHeight(ensure ? (int) (48 * getResources().getDisplayMetrics().density) : 0);
    }

    /** Shows the close icon at the chip's end; a tap on it goes to the listener instead of toggling. */
    public void setOnCloseIconClickListener(OnClickListener listener) {
        // Material only stores the listener and leaves the icon's visibility to
        // setCloseIconVisible; here setting it also shows a system close icon.
        closeIconListener = listener;
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                listener == null ? null : getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onIcon = closeIconListener != null && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? event.getX() <= getTotalPaddingStart() : event.getX() >= getWidth() - getTotalPaddingEnd());
        if (!onIcon) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) closeIconListener.onClick(this);
        return true;
    }
}
