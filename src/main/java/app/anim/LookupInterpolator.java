/*
 * Interpolator that maps input in [0,1] onto a table of evenly spaced samples, blending linearly
 * between the two samples around the input.
 */
package app.anim;

import android.view.animation.Interpolator;

import app.tasks.CodeUtils;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] lookup) {
        values = lookup;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }
        
        // Example: with 5 samples the step is 0.25, so input 0.6 gives index 2 and fraction 0.4
        // between samples 2 and 3; the min keeps index+1 inside the table.
        final int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
        return CodeUtils.lerp(values[index + 1], values[index], (input - index * step) / step, values[index]);
    }
}
