package T0;

import android.content.Context;

import model.Ruppu;
import scheduling.ReminderScheduler;

/** Kind 22: a just saved item's reminder; x arms its alarm, f clears it. */
public final class c_2 {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void x(Ruppu item) {
        ReminderScheduler.setAlarm(context, item);
    }

    public void f(Ruppu item) {
        ReminderScheduler.cancelAlarm(context, item);
    }
}
