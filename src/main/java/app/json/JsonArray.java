package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** A JSON array read from text; values holds its elements, getString(i) one as text. */
public final class JsonArray {
    public final List<JsonElement> values = new ArrayList<>();

    public JsonArray(String json) throws JsonException {
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) values.add(e);
        } catch (RuntimeException e) {
            throw new JsonException("Not a JSON array: " + json, e);
        }
    }

    public String getString(int index) {
        JsonElement e = values.get(index);
        return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
