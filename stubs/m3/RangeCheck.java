// Stand-in for Material's FadeModeEvaluator: the two sides' alphas at a progress between fade start and end.
package m3;

public interface RangeCheck {
    com.google.android.gms.internal.ads.w0_2 evaluateFade(float progress, float fadeStart, float fadeEnd);
}
