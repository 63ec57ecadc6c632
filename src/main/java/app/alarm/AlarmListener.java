/*
 * Forwards onTimeSelected from EditCallbacks to onAlarmSelected, so implementers only write
 * onAlarmSelected.
 */
package app.alarm;

import edit.EditCallbacks;

/** A create screen told of the reminder time picked in its AlarmScheduler dialog. */
public interface AlarmListener extends EditCallbacks {
    void onAlarmSelected(long time);

    @Override
    default void onTimeSelected(long time) {
        onAlarmSelected(time);
    }
}
