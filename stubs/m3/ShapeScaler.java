// Stand-in for Material's FitModeEvaluator: fits both sides onto one size, and masks the wider one.
package m3;

import android.graphics.RectF;

public interface ShapeScaler {
    FitResult evaluate(float progress, float scaleStart, float scaleEnd, float startWidth, float startHeight, float endWidth, float endHeight);

    boolean shouldMaskStart(FitResult result);

    void applyMask(RectF bounds, float fraction, FitResult result);
}
