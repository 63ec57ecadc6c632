package app.numeric.convert;

/** Interpolation between two values over a sub-range [startFraction, endFraction] of progress. */
final class ScaleMath {
    private ScaleMath() {}

    /** With allowOvershoot, progress outside 0..1 extrapolates over the whole range. */
    static float fitScale(float start, float end, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        if (allowOvershoot && (fraction < 0 || fraction > 1)) return start + fraction * (end - start);
        if (fraction < startFraction) return start;
        if (fraction > endFraction) return end;
        return start + (fraction - startFraction) / (endFraction - startFraction) * (end - start);
    }

    static int fitChannel(float startFraction, float endFraction, float fraction, int start, int end) {
        return (int) fitScale(start, end, startFraction, endFraction, fraction, false);
    }
}
