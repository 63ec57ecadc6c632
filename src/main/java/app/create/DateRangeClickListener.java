/*
 * Handles a click by building two Calendars, one at timeMillis and one at the current time moved
 * back a day, and passing them to a picker's k method. Action 0 uses alarmDialogController on a
 * BaseCreateActivity, and any other action uses dateTimePicker on an ItemEditActivity.
 */
package app.create;

import android.view.View;

import java.util.Calendar;

import app.base.BaseActivity;
import app.handlers.ItemEditActivity;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int action;
    public final long timeMillis;
    public final BaseActivity host;

    public DateRangeClickListener(BaseActivity host, long timeMillis, int action) {
        this.action = action;
        this.host = host;
        this.timeMillis = timeMillis;
    }

    /**
     * The host cast depends on action. Case 0 needs a BaseCreateActivity and every other value
     * needs an ItemEditActivity. A mismatch throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                long calculatedMillis = this.timeMillis;
                BaseCreateActivity scopedHost = (BaseCreateActivity) this.host;
                Calendar selected = Calendar.getInstance();
                selected.setTimeInMillis(calculatedMillis);
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                Calendar yesterday = Calendar.getInstance();
                yesterday.setTimeInMillis(System.currentTimeMillis());
                // one day before today
                yesterday.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - 1);
                scopedHost.alarmDialogController.k(selected, yesterday);
                return;
            default:
                long finalMillis = this.timeMillis;
                ItemEditActivity hostActivity = (ItemEditActivity) this.host;
                Calendar oldMillis = Calendar.getInstance();
                oldMillis.setTimeInMillis(finalMillis);
                Calendar today = Calendar.getInstance();
                today.setTimeInMillis(System.currentTimeMillis());
                Calendar maxMillis = Calendar.getInstance();
                maxMillis.setTimeInMillis(System.currentTimeMillis());
                // Same one-day-back rule as case 0; today only supplies the day of month.
                maxMillis.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
                hostActivity.dateTimePicker.k(oldMillis, maxMillis);
        }

    }
}
