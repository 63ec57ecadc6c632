/*
 * Handles a click in one of three ways chosen by action, and casts the three untyped fields to
 * different types in each branch, so a caller must pair each action with matching objects or the
 * cast fails. Action 0 starts an item's prepared intent and falls back to a browser view of its
 * file id. Action 1 turns a time picker's selection into a future time for the scheduler's
 * callbacks. Any other value forwards two calendars to the scheduler's updateDateTime.
 */
package app.alarm.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import alarm.AlarmScheduler;
import app.tasks.AppCompatBaseActivity;
import edit.EditCallbacks;
import it.wellelix.R;
import model.Ruppu;

/**
 * Click listener whose behaviour is selected by {@code action}:
 * 0 opens an item's file, 1 applies a picked time, any other value
 * passes two calendars to the scheduler.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Cloneable payload;
    public final Object extra;

    public ActionClickListener(Object target, Cloneable payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MediaViewHolder holder = (MediaViewHolder) target;
                Intent i = (Intent) payload;
                Ruppu o = (Ruppu) extra;
                View it = holder.itemView;
                // Any exception from starting the intent, for example when no installed app
                // handles it, leads to the fallback below instead of ending the click with a
                // crash.
                try {
                    it.getContext().startActivity(i);
                } catch (Exception ex) {
                    // Fall back to opening the file in the browser
                    if (!o.getFileId().isEmpty()) {
                        // The web address is built only when the item has a file id; with an empty
                        // id the user sees the share error toast instead.
                        String dest = "https://docs.google.com/file/d/" + o.getFileId();
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(dest));
                        it.getContext().startActivity(in);
                    } else {
                        Toast.makeText(holder.actionButton.getContext(), holder.actionButton.getContext().getString(R.string.message_share_file_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case 1: {
                AlarmScheduler scheduler = (AlarmScheduler) target;
                Calendar temp = (Calendar) payload;
                com.google.android.material.timepicker.k_2 picker =
                        (com.google.android.material.timepicker.k_2) extra;

                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis());

                // This changes the passed calendar in place, keeping its date and replacing only
                // the time; x is taken modulo 24, so 25 becomes hour 1, and milliseconds are left
                // as they were.
                temp.set(Calendar.HOUR_OF_DAY, picker.X0.x % 24);
                temp.set(Calendar.MINUTE, picker.X0.y);
                temp.set(Calendar.SECOND, 0);

                // The picking flag is cleared before the time is checked, so it is reset whether
                // the time is accepted or rejected.
                scheduler.isPicking = false;

                Log.e("AlarmUtils", "pickTime: calendar = " + scheduler.formatDate(temp.getTime().getTime()));
                Log.e("AlarmUtils", "pickTime: today = " + scheduler.formatDate(now.getTime().getTime()));

                // Example: temp is dated today, now is 10:30 and the picker gives 9:45, so temp
                // becomes 09:45, is before now and only the toast shows; 11:00 would reach
                // onTimeSelected as epoch milliseconds.
                if (temp.before(now)) {
                    Context context = (AppCompatBaseActivity) scheduler.activity;
                    Toast.makeText(context, context.getString(R.string.message_purpose_time_pass), Toast.LENGTH_SHORT).show();
                } else {
                    EditCallbacks cb = (EditCallbacks) scheduler.callbacks;
                    cb.onTimeSelected(temp.getTimeInMillis());
                }
            }
            break;

            default:
                AlarmScheduler scheduler = (AlarmScheduler) target;
                Calendar temp = (Calendar) payload;
                Calendar calendarOverdue = (Calendar) extra;
                scheduler.updateDateTime(temp,calendarOverdue);
                break;
        }
    }
}
