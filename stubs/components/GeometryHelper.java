// Stands in for Material's transition fit-mode and fade-mode evaluators under the name the app uses.
package components;

import android.graphics.RectF;

import com.google.android.gms.internal.ads.w0_2;

import geometry.ScaledRect;

public interface GeometryHelper {
    ScaledRect computeScaledRect(float progress, float progressFrom, float progressTo, float startWidth, float startHeight, float endWidth, float endHeight);

    boolean isOverflowing(ScaledRect rect);

    void adjustBottom(RectF bounds, float maskMultiplier, ScaledRect rect);

    w0_2 createColor(float progress, float fadeStartFraction, float fadeEndFraction);
}
