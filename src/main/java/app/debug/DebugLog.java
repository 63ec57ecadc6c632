/*
 * Logging helpers plus a surface-tint calculation. resolveColor reads the theme's background and
 * primary colors, turns an elevation level into dp, and blends the two colors by an alpha that
 * grows with the logarithm of the elevation. color and getThemeColor are aliases of resolveColor.
 */
package app.debug;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

/**
 * The app's logging helper (also under the names Logs, TaggedLogger, DebugLogger), and the card surface color of
 * a Material elevation level (SurfaceColors SURFACE_0..5).
 */
public class DebugLog {
    /**
     * Elevation in dp for levels 0 to 5; levels outside that range are clamped to this table.
     */
    private static final float[] LEVEL_DP = {0f, 1f, 3f, 6f, 8f, 12f};
    public final int kind;
    public final String tag;

    public DebugLog() {
        this(0, "DebugLog");
    }

    public DebugLog(int kind, String tag) {
        this.kind = kind;
        this.tag = tag;
    }

    public static void log(String label, Object value, String tag) {
        // Logged at error level, with the label and the value joined without a separator.
        Log.e(tag, label + value);
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    /** The name of a state (an enum's name, else its text). */
    public static String describeState(Object state) {
        return state instanceof Enum ? ((Enum<?>) state).name() : String.valueOf(state);
    }

    /** The theme's surface color with the primary color laid over it as at the level's elevation. */
    public static int resolveColor(int level, Context context) {
        // Both attributes are read from the context's theme, and fixed defaults apply when one is
        // missing.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground, android.R.attr.colorPrimary});
        int surface = a.getColor(0, 0xFFFFFFFF), primary = a.getColor(1, 0xFF6200EE);
        // recycle hands the array back for reuse, so it must not be read afterwards.
        a.recycle();
        // Clamps the level: -3 uses 0 dp and 9 uses 12 dp.
        float dp = LEVEL_DP[Math.max(0, Math.min(level, LEVEL_DP.length - 1))];
        // For example, level 1 (1 dp) gives (4.5·ln 2 + 2)/100 ≈ 0.051, level 5 (12 dp) gives
        // (4.5·ln 13 + 2)/100 ≈ 0.135, and 0 dp gives no tint at all.
        float alpha = dp <= 0 ? 0 : (float) (4.5 * Math.log(dp + 1) + 2) / 100f;
        // Both the primary input and the result are forced fully opaque, so a theme alpha never
        // shows through.
        return util.ColorUtils.blend(alpha, surface, primary | 0xFF000000) | 0xFF000000;
    }

    public static int color(int level, Context context) {
        return resolveColor(level, context);
    }

    public static int getThemeColor(int level, Context context) {
        return resolveColor(level, context);
    }
}
