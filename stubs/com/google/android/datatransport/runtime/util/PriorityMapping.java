// Stand-in for datatransport's PriorityMapping: valueOf checks a stored priority (0 default, 1 very low, 2 highest).
package com.google.android.datatransport.runtime.util;

public final class PriorityMapping {
    private PriorityMapping() {}

    public static int valueOf(int value) {
        if (value < 0 || value > 2) throw new IllegalArgumentException("Unknown Priority for value " + value);
        // The int itself is returned here, whereas the library maps it to a Priority enum value.
        return value;
    }
}
