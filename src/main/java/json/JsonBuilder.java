/*
 * A JSON object kept in an insertion-ordered map whose values are plain values, JsonBuilder,
 * JsonArray or NULL. Parsing runs org.json's tokenizer once, and from turns its objects and arrays
 * into these types recursively. Printing goes the other way, with toOrg and org building new
 * org.json objects on every call. The typed getters accept numbers or numeric strings and return
 * the caller's default otherwise, while getString and getArray throw JsonException when a value is
 * missing.
 */
package json;

import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A JSON object (org.json's JSONObject role); put takes the value first and the key second. */
public class JsonBuilder {
    public static final Object NULL = JSONObject.NULL;
    public final HashMap values = new LinkedHashMap();

    public JsonBuilder() {
    }

    public JsonBuilder(String text) throws JsonException {
        Object v = JsonArray.parse(text);
        if (!(v instanceof JsonBuilder)) throw new JsonException("Not a JSON object: " + text);
        values.putAll(((JsonBuilder) v).values);
    }

    /** JSON string literal of the text, with '/' escaped as "\/". */
    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    /** A null value removes the key. */
    public JsonBuilder put(Object value, String key) {
        // A null key throws before the map is touched.
        if (key == null) throw new NullPointerException("Names must be non-null");
        if (value == null) values.remove(key);
        else values.put(key, value);
        return this;
    }

    public String getString(String key) throws JsonException {
        Object v = values.get(key);
        // JSON null counts as missing; numbers come back as text, e.g. 1.5 gives "1.5".
        if (v == null || v == NULL) throw new JsonException("No value for " + key);
        return String.valueOf(v);
    }

    public JsonArray getArray(String key) throws JsonException {
        Object v = values.get(key);
        if (v instanceof JsonArray) return (JsonArray) v;
        throw new JsonException("No array for " + key);
    }

    /** The object under key, or an empty object when absent or not an object. */
    public JsonBuilder getObject(String key) {
        Object v = values.get(key);
        // A new empty object is returned each time and is not stored, so writing into it leaves
        // this object unchanged.
        return v instanceof JsonBuilder ? (JsonBuilder) v : new JsonBuilder();
    }

    /**
     * The default comes first here. "12" gives 12, "1.9" is truncated to 1, and "abc" or a Boolean
     * gives def.
     */
    public int getInt(int def, String key) {
        Number n = number(values.get(key));
        return n == null ? def : n.intValue();
    }

    public long getLong(String key, long def) {
        Number n = number(values.get(key));
        return n == null ? def : n.longValue();
    }

    public double getDouble(String key, double def) {
        Number n = number(values.get(key));
        return n == null ? def : n.doubleValue();
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof String) {
            if ("true".equalsIgnoreCase((String) v)) return true;
            if ("false".equalsIgnoreCase((String) v)) return false;
        }
        return def;
    }

    static Number number(Object v) {
        if (v instanceof Number) return (Number) v;
        if (v instanceof String) {
            try {
                // Any text Double.valueOf accepts counts as a number, e.g. "1e3" gives 1000.0.
                return Double.valueOf((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * indent is the number of spaces per nesting level; org.json's exception is rethrown as
     * JsonException.
     */
    public String toIndentedString(int indent) throws JsonException {
        try {
            return toOrg().toString(indent);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return toOrg().toString();
    }

    JSONObject toOrg() {
        JSONObject o = new JSONObject();
        try {
            for (Map.Entry e : (Iterable<Map.Entry>) values.entrySet()) o.put((String) e.getKey(), org(e.getValue()));
        } catch (JSONException ignored) {
        }
        return o;
    }

    /**
     * Nested objects and arrays are converted recursively; any other value goes through
     * JSONObject.wrap.
     */
    static Object org(Object v) {
        if (v instanceof JsonBuilder) return ((JsonBuilder) v).toOrg();
        if (v instanceof JsonArray) {
            JSONArray a = new JSONArray();
            for (Object x : ((JsonArray) v).values) a.put(org(x));
            return a;
        }
        return JSONObject.wrap(v);
    }

    static Object from(Object v) {
        if (v instanceof JSONObject) {
            JsonBuilder b = new JsonBuilder();
            for (java.util.Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                // opt gives JSONObject.NULL for a JSON null, so it is kept as NULL rather than
                // dropped.
                b.values.put(k, from(((JSONObject) v).opt(k)));
            }
            return b;
        }
        if (v instanceof JSONArray) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < ((JSONArray) v).length(); i++) a.values.add(from(((JSONArray) v).opt(i)));
            return a;
        }
        return v;
    }

    static Object parseText(String text) throws JsonException {
        try {
            // nextValue reads one value, so a bare string or number is returned as well; the
            // JsonArray and JsonBuilder constructors check its type.
            return from(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }
}
