/*
 * Static helpers with no shared state: hue harmonizing through Lab and Hct, per-channel
 * interpolation and alpha replacement on packed ARGB ints, beside a shortcut-app lister and an
 * argument check.
 */
package util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.ArrayList;

import notification.NotificationItem;
import com.google.android.material.color.utilities.Hct;

/**
 * Color helpers (also under the names ColorBlender/TileMath users import): harmonizing two colors, alpha,
 * interpolation; plus the shortcut-apps lister and an argument check the screens reach through it.
 */
public class ColorUtils {
    /** color with its hue turned toward target's by half their distance, at most 15 degrees (Material harmonize). */
    public static int blend(int color, int target) {
        double[] a = com.google.android.material.color.utilities.ColorUtils.labFromArgb(color), b = com.google.android.material.color.utilities.ColorUtils.labFromArgb(target);
        double ha = Math.toDegrees(Math.atan2(a[2], a[1])), hb = Math.toDegrees(Math.atan2(b[2], b[1]));
        // Wraps the hue gap into -180 to 180 so the shorter way round is taken: ha 350 and hb 10
        // give (-340 + 540) % 360 - 180 = 20, so the hue moves min(10, 15) = 10 degrees, to 0.
        double diff = ((hb - ha) % 360 + 540) % 360 - 180;
        double hue = ha + Math.signum(diff) * Math.min(Math.abs(diff) * 0.5, 15.0);
        // Chroma comes from the Lab a/b radius and tone from Lab lightness; the top byte is then
        // taken from color, so its alpha is kept.
        int rgb = Hct.from((hue + 360) % 360, Math.hypot(a[1], a[2]), a[0]).d;
        return (color & 0xFF000000) | (rgb & 0xFFFFFF);
    }

    public static int tint(int color, int target) {
        return blend(color, target);
    }

    /** ArgbEvaluator: from start (fraction 0) to end (fraction 1). */
    public static int blend(float fraction, int start, int end) {
        int c = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int s = (start >>> shift) & 255, e = (end >>> shift) & 255;
            // Each byte, alpha included, is interpolated and rounded on its own: fraction 0.5 from
            // 0xFF000000 to 0xFFFFFFFF gives 127.5, rounded to 128, so 0xFF808080.
            c |= (Math.round(s + (e - s) * fraction) & 255) << shift;
        }
        return c;
    }

    public static int withAlpha(int color, int alpha) {
        // alpha is shifted without masking, so it must be 0 to 255.
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    public static void setAccessibilityDelegate(View view, Object delegate) {
        view.setAccessibilityDelegate((View.AccessibilityDelegate) delegate);
    }

    /** The apps that hand out a shortcut: each row's intent, started for a result, returns the shortcut's intent and name. */
    public static ArrayList<NotificationItem> getInstalledApps(PackageManager pm) {
        ArrayList<NotificationItem> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
            // Each row gets an explicit intent to that one activity, so starting it for a result
            // reaches only that app.
            Intent pick = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(new NotificationItem(String.valueOf(info.loadLabel(pm)), info.loadIcon(pm), pick, info.activityInfo.packageName, info.activityInfo.name));
        }
        return apps;
    }

    public static void check(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
