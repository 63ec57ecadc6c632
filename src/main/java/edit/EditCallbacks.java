/*
 * A single-method listener for a picked time, passed as a long.
 */
package edit;

/** Receives the reminder time accepted in the AlarmScheduler time picker. */
public interface EditCallbacks {
    void onTimeSelected(long time);
}
