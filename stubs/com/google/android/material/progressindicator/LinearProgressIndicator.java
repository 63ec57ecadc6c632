// Stand-in for com.google.android.material.progressindicator.LinearProgressIndicator (linear progress) on Android's android.widget.ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

public class LinearProgressIndicator extends android.widget.ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        // Without a horizontal style this draws ProgressBar's spinner, not Material's bar.
        super(context, attrs);
    }
}
