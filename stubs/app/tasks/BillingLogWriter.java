// Stand-in for Play Billing's event logger transport: the library sends its log entries nowhere here; they go to logcat.
package app.tasks;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.N0_2;

public final class BillingLogWriter {
    public BillingLogWriter(Context context) {}

    public void write(N0_2 entry) {
        Log.d("BillingLogger", String.valueOf(entry));
    }
}
