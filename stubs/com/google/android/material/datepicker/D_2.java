// Stand-in for Material's UtcDates (generated name D_2): d() is today at UTC midnight.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class D_2 {
    public static Calendar d() {
        // Takes the UTC date. Material's UtcDates takes the local date, so near midnight the day
        // can differ.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
