// Stand-in for material-color-utilities' ColorUtils: CIE L*a*b* of an ARGB color (D65).
package com.google.android.material.color.utilities;

public final class ColorUtils {
    static double lin(int c) {
        double v = c / 255.0;
        return (v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4)) * 100.0;
    }

    static double f(double t) {
        return t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16.0) / 116.0;
    }

    public static double[] labFromArgb(int argb) {
        double r = lin((argb >> 16) & 255), g = lin((argb >> 8) & 255), b = lin(argb & 255);
        double x = 0.41233895 * r + 0.35762064 * g + 0.18051042 * b;
        double y = 0.2126 * r + 0.7152 * g + 0.0722 * b;
        double z = 0.01932141 * r + 0.11916382 * g + 0.95034478 * b;
        double fx = f(x / 95.047), fy = f(y / 100.0), fz = f(z / 108.883);
        return new double[]{116.0 * fy - 16.0, 500.0 * (fx - fy), 200.0 * (fy - fz)};
    }
}
