/*
 * Extends the edit package's callbacks and forwards onTimeSelected to onAlarmPicked. Implementers
 * therefore receive the picked reminder time there, and they also provide saveItem.
 */
package app.callbacks;

/** The item editor: hears the reminder time picked in the time picker, and saves its item. */
public interface EditCallbacks extends edit.EditCallbacks {
    void onAlarmPicked(long time);

    /** Stores the edited item (the editors' save; the discard dialog's OK calls it). */
    void saveItem(model.Ruppu item);

    @Override
    default void onTimeSelected(long time) {
        onAlarmPicked(time);
    }
}
