// Stand-in for androidx.work.Data: a worker's input values (a: the map, b: a string value).
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Data {
    public static final Data EMPTY = new Data(Collections.emptyMap());
    public final Map<String, Object> a;

    public Data(Map<String, ?> values) {
        a = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public String b(String key) {
        Object v = a.get(key);
        return v instanceof String ? (String) v : null;
    }

    @Override
    public String toString() {
        return "Data " + a;
    }
}
