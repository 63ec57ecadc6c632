// Stand-in for Material's TransitionUtils.lerp forms.
package m3;

public final class TransitionMath {
    public static float lerp(float from, float to, float startFraction, float endFraction, float fraction, boolean overshoot) {
        if (overshoot && (fraction < 0 || fraction > 1)) return from + fraction * (to - from);
        if (fraction < startFraction) return from;
        if (fraction > endFraction) return to;
        return from + (fraction - startFraction) / (endFraction - startFraction) * (to - from);
    }

    public static int lerpInt(float startFraction, float endFraction, float fraction, int from, int to) {
        if (fraction < startFraction) return from;
        if (fraction > endFraction) return to;
        return (int) (from + (fraction - startFraction) / (endFraction - startFraction) * (to - from));
    }
}
