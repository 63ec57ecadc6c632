// Stand-in for Material CollapsingTextHelper: d expanded fraction, e title
// fade, f title offset, p() sets the collapse fraction.
package com.google.android.material.internal;

public class CollapsingTextHelper {
    public float d;
    public float e;
    public float f;
    public float fraction;

    public void p(float fraction) {
        // Only stores the clamped value; d, e and f are not recomputed from it.
        this.fraction = Math.max(0f, Math.min(1f, fraction));
    }
}
