// Stand-in for androidx.core.app.RemoteInput.getResultsFromIntent.
package compat;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public final class IntentExtras {
    private IntentExtras() {}

    public static Bundle getResultsFromIntent(Intent intent) {
        return RemoteInput.getResultsFromIntent(intent);
    }
}
