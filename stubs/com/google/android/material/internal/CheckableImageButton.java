// Stand-in for com.google.android.material.internal.CheckableImageButton (checkable image button) on Android's android.widget.ImageButton.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public class CheckableImageButton extends android.widget.ImageButton {
    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
