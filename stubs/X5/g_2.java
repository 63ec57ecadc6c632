// Stand-in for helpers of kotlin/kotlinx under the generated name X5.g_2: m = createFailure, t = the last-resort
// coroutine exception handler (the thread's uncaught-exception handler), p = libphonenumber's calling-code map.
package X5;

import java.util.List;
import java.util.Map;

public final class g_2 {
    private g_2() {}

    public static Object m(Throwable exception) {
        return ColorUtils.createFailure(exception);
    }

    public static void t(a6.j_2 context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, exception);
    }

    public static Map<Integer, List<String>> p() {
        return com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
