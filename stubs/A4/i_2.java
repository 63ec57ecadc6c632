// Stand-in for Firebase ConfigMetadataClient (generated name A4.i_2): a the settings prefs.
package A4;

import android.content.SharedPreferences;

public final class i_2 {
    public final SharedPreferences a;

    public i_2(SharedPreferences prefs) {
        a = prefs;
    }
}
