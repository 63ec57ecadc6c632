/*
 * Binds a Context to item reminders so callers can arm or clear one with just the item; both calls
 * delegate to ReminderScheduler with that Context.
 */
package scheduling;

import android.content.Context;

import model.Ruppu;

/** Kind 22: a just saved item's reminder; setAlarm arms its alarm, cancelAlarm clears it. */
public final class ReminderAlarm {
    public final Context context;
    public final int kind;

    public ReminderAlarm(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void setAlarm(Ruppu item) {
        ReminderScheduler.setAlarm(context, item);
    }

    public void cancelAlarm(Ruppu item) {
        ReminderScheduler.cancelAlarm(context, item);
    }
}
