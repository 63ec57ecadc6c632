// Stand-in for Material MaterialTimePicker (generated name k_2): X0 is its time model; AlarmScheduler shows
// the platform TimePickerDialog, fills X0.x (hour 0-23) / X0.y (minute) and hands the picker on.
package com.google.android.material.timepicker;

public class k_2 {
    public final Time X0 = new Time();

    /** TimeModel: x hour, y minute. */
    public static final class Time {
        public int x;
        public int y;
    }
}
