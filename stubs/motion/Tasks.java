// Stand-in for Material's MotionUtils: a theme's motion duration / easing attribute, or the default.
package motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

public final class Tasks {
    private Tasks() {}

    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) && value.type >= TypedValue.TYPE_FIRST_INT
                && value.type <= TypedValue.TYPE_LAST_INT ? value.data : defaultValue;
    }

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultValue) {
        TypedValue value = new TypedValue();
        // Only a resource reference is loaded, while Material's MotionUtils also parses string
        // values such as cubic-bezier(...) for this attribute.
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_REFERENCE || value.resourceId == 0) {
            return defaultValue;
        }
        try {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
