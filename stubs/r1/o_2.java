// Stand-in for the CCT LogResponse under its generated name: a is the wait before the next request (ms).
package r1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;

public class o_2 {
    public final long a;

    public o_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static o_2 a(BufferedReader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        return new o_2(json.has("nextRequestWaitMillis") ? json.get("nextRequestWaitMillis").getAsLong() : 0L);
    }
}
