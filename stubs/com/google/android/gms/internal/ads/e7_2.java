// Stand-in for an ads SDK flag (generated name e7_2): d holds the search-ads page path.
package com.google.android.gms.internal.ads;

public class e7_2 {
    public static final e7_2 d = new e7_2("www.google.com/search");
    private final Object value;

    public e7_2(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object l() {
        return value;
    }
}
