// Stand-in name for google-http-client's ClassInfo.of: wraps the real one.
package com.google.api.client.util;

public final class g_2 {
    private g_2() {
    }

    public static ClassInfo b(Class<?> type, boolean ignoreCase) {
        return ClassInfo.of(type, ignoreCase);
    }
}
