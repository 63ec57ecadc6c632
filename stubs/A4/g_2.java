// Stand-in for Firebase ConfigGetParameterHandler (generated name A4.g_2): values from the active cache c, else
// the defaults d; e/f the patterns read as true/false.
package A4;

import java.util.Map;
import java.util.regex.Pattern;

public final class g_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(|0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
    public final b_2 c, d;

    public g_2(b_2 active, b_2 defaults) {
        c = active;
        d = defaults;
    }

    public static String c(b_2 cache, String key) {
        return cache.values().get(key);
    }

    public static Map<String, String> b(b_2 cache) {
        return cache.values();
    }

    /** Tells the personalization listeners a value was read (none here). */
    public void a(Object values, String key) {
    }

    public static void d(String key, String type) {
        remoteconfig.ParameterHandler.logMissingParameter(key, type);
    }
}
