// Stands in for the code-scanner library's decoder state (reader, hints, callback) under its generated name.
package n1;

import N4.FormatReader;
import com.budiyev.android.codescanner.DecodeCallback;

import java.util.EnumMap;

public final class j_2 {
    public final FormatReader a;
    public final EnumMap d;
    public volatile DecodeCallback f;

    public j_2(EnumMap hints, DecodeCallback callback) {
        d = hints;
        a = new FormatReader(hints);
        f = callback;
    }
}
