// Stand-in for Material's MotionUtils: a theme's motion duration and easing attributes, or the defaults.
package motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

public final class Tasks {
    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedValue v = new TypedValue();
        return context.getTheme().resolveAttribute(attr, v, true) && v.type >= TypedValue.TYPE_FIRST_INT
                && v.type <= TypedValue.TYPE_LAST_INT ? v.data : defaultValue;
    }

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultValue) {
        TypedValue v = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, v, true)) return defaultValue;
        if (v.type != TypedValue.TYPE_STRING) return v.resourceId != 0 ? AnimationUtils.loadInterpolator(context, v.resourceId) : defaultValue;
        String s = String.valueOf(v.string).trim();
        if (!s.startsWith("cubic-bezier(")) return defaultValue;
        String[] p = s.substring(13, s.length() - 1).split(",");
        return new PathInterpolator(Float.parseFloat(p[0].trim()), Float.parseFloat(p[1].trim()),
                Float.parseFloat(p[2].trim()), Float.parseFloat(p[3].trim()));
    }
}
