package app.create;

import android.view.View;

import java.util.Calendar;

import app.base.BaseActivity;
import app.handlers.ItemEditActivity;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int scopeIndex;
    public final long timeMillis;
    public final BaseActivity host;

    public DateRangeClickListener(BaseActivity host, long timeMillis, int scopeIndex) {
        this.scopeIndex = scopeIndex;
        this.host = host;
        this.timeMillis = timeMillis;
    }

    /**
     * The host cast depends on scopeIndex. Case 0 needs a BaseCreateActivity and every other value
     * needs an ItemEditActivity. A mismatch throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (this.scopeIndex) {
            case 0:
                long calculatedMillis = this.timeMillis;
                BaseCreateActivity scopedHost = (BaseCreateActivity) this.host;
                Calendar selected = Calendar.getInstance();
                selected.setTimeInMillis(calculatedMillis);
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());
                Calendar yesterday = Calendar.getInstance();
                yesterday.setTimeInMillis(System.currentTimeMillis());
                // field 5 is the day of the month: one day before today
                yesterday.set(5, now.get(5) - 1);
                scopedHost.alarmDialogController.k(selected, yesterday);
                return;
            default:
                long finalMillis = this.timeMillis;
                ItemEditActivity hostActivity = (ItemEditActivity) this.host;
                Calendar oldMillis = Calendar.getInstance();
                oldMillis.setTimeInMillis(finalMillis);
                Calendar newMillis = Calendar.getInstance();
                newMillis.setTimeInMillis(System.currentTimeMillis());
                Calendar maxMillis = Calendar.getInstance();
                maxMillis.setTimeInMillis(System.currentTimeMillis());
                // Same lenient rollback as case 0: the bound is one day before now, even across a
                // month boundary.
                maxMillis.set(5, newMillis.get(5) - 1);
                hostActivity.dateTimePicker.k(oldMillis, maxMillis);
        }

    }
}
