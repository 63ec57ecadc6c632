// Stand-in for the measurement SDK's result receiver (a Bundle answer read by type).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class S_2 {
    public static Object f0(Object result, Class<?> type) {
        Object value = result instanceof Bundle ? ((Bundle) result).get("r") : result;
        return type.isInstance(value) ? value : null;
    }
}
