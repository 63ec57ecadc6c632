package app.callbacks;

/** The item editor hears the reminder time picked in the time picker. */
public interface EditCallbacks extends edit.EditCallbacks {
    void onAlarmPicked(long time);

    @Override
    default void onTimeSelected(long time) {
        onAlarmPicked(time);
    }
}
