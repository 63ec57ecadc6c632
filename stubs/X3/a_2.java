// Stand-in for Crashlytics' analytics event receiver (generated name X3.a_2): y() gets an event's params.
package X3;

import android.os.Bundle;

public interface a_2 {
    void y(Bundle params);
}
