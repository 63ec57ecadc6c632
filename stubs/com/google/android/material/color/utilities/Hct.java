// Stand-in for material-color-utilities' Hct, approximated by CIE LCh: a hue, b chroma,
// c tone (L*), d the ARGB color.
package com.google.android.material.color.utilities;

public final class Hct {
    public final double a, b, c;
    public final int d;

    Hct(double hue, double chroma, double tone, int argb) {
        a = hue;
        b = chroma;
        c = tone;
        d = argb;
    }

    static double finv(double t) {
        return t * t * t > 216.0 / 24389.0 ? t * t * t : (116.0 * t - 16.0) / (24389.0 / 27.0);
    }

    static int gamma(double v) {
        v /= 100.0;
        v = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        return (int) Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    public static Hct from(double hue, double chroma, double tone) {
        double h = Math.toRadians(hue), fy = (tone + 16.0) / 116.0;
        double fx = fy + chroma * Math.cos(h) / 500.0, fz = fy - chroma * Math.sin(h) / 200.0;
        double x = finv(fx) * 95.047, y = finv(fy) * 100.0, z = finv(fz) * 108.883;
        int r = gamma(3.2413774 * x - 1.5376652 * y - 0.4988537 * z);
        int g = gamma(-0.9691453 * x + 1.8758854 * y + 0.0415659 * z);
        int bl = gamma(0.0556394 * x - 0.2040259 * y + 1.0571799 * z);
        // Out-of-gamut channels are simply clamped, and a, b and c keep the requested values.
        // Material's Hct.from solves for an in-gamut color and stores the values it actually
        // reached.
        return new Hct(hue, chroma, tone, 0xFF000000 | r << 16 | g << 8 | bl);
    }
}
