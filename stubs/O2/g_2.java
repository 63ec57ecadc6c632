// Stand-in for the helper (generated name O2.g_2) that turns an item into the JSON body the server takes.
package O2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import model.Ruppu;

public final class g_2 {
    private static final Gson GSON = new Gson();

    private g_2() {}

    public static JsonObject b(Ruppu item) {
        return GSON.toJsonTree(item).getAsJsonObject();
    }
}
