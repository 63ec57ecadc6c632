/*
 * Wraps a Gson JsonObject parsed from text. Callers step down by key with child and read a leaf
 * with text. Every missing or wrongly typed step throws JsonNodeException instead of returning
 * null, so a chain of calls fails at the first bad key.
 */
package app.codec.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Read-only walk over a JSON object tree. */
public final class JsonNode {
    private final JsonObject object;

    public JsonNode(String json) throws JsonNodeException {
        this(parse(json));
    }

    private JsonNode(JsonObject object) {
        this.object = object;
    }

    private static JsonObject parse(String json) throws JsonNodeException {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) throw new JsonNodeException("Not a JSON object");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JsonNodeException(String.valueOf(e.getMessage()));
        }
    }

    public JsonNode child(String key) throws JsonNodeException {
        JsonElement e = object.get(key);
        if (e == null || !e.isJsonObject()) throw new JsonNodeException("No object at " + key);
        return new JsonNode(e.getAsJsonObject());
    }

    public String text(String key) throws JsonNodeException {
        JsonElement e = object.get(key);
        if (e == null || !e.isJsonPrimitive()) throw new JsonNodeException("No value at " + key);
        // getAsString also turns numbers and booleans into text, so 5 becomes "5". A JSON null is
        // not a primitive, so it throws.
        return e.getAsString();
    }

    @Override
    public String toString() {
        // Returns this subtree as compact JSON.
        return object.toString();
    }
}
