// Stands in for the code-scanner library's CodeScannerView: a plain view keeping the frame and mask look (a camera is a device).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
    private int maskColor = 0x77000000;
    private int frameColor = 0xFFFFFFFF;
    private float frameSize = 0.75f;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int color) {
        frameColor = color;
        invalidate();
    }

    public float getFrameSize() {
        return frameSize;
    }
}
