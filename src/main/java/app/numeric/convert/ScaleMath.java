/*
 * Package-private pass-through to m3.TransitionMath. The float form takes start and end first,
 * while the int form takes them last, and both keep their argument order when forwarding.
 */
package app.numeric.convert;

/** Interpolation between two values over a sub-range [startFraction, endFraction] of progress (Material's lerp forms). */
final class ScaleMath {
    private ScaleMath() {}

    static float fitScale(float start, float end, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        return m3.TransitionMath.lerp(start, end, startFraction, endFraction, fraction, allowOvershoot);
    }

    static int fitChannel(float startFraction, float endFraction, float fraction, int start, int end) {
        return m3.TransitionMath.lerpInt(startFraction, endFraction, fraction, start, end);
    }
}
