/*
 * A Runnable that, when run, passes two Calendar values to the create screen's alarm dialog
 * controller. The kind code is stored but unused.
 */
package app.dialog;

import java.util.Calendar;

import app.create.BaseCreateActivity;

/** Posted by a create screen's reminder action (kind 6): opens the reminder's date and time picker. */
public final class ShowPickerRunnable implements Runnable {
    public final BaseCreateActivity activity;
    public final Calendar selected;
    public final Calendar dayBefore;
    public final int kind;

    public ShowPickerRunnable(BaseCreateActivity activity, Calendar selected, Calendar dayBefore, int kind) {
        this.activity = activity;
        this.selected = selected;
        this.dayBefore = dayBefore;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The calendars are passed as the references held, so any change made to them before the
        // runnable runs is seen.
        activity.alarmDialogController.k(selected, dayBefore);
    }
}
