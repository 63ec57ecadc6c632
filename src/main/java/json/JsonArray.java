/*
 * An ordered list of parsed values, where nested objects are JsonBuilder and arrays are JsonArray;
 * parsing and printing go through JsonBuilder's org.json bridge.
 */
package json;

import java.util.ArrayList;

/** A JSON array (org.json's JSONArray role). */
public class JsonArray {
    public final ArrayList values = new ArrayList();

    public JsonArray() {
    }

    /**
     * The whole text must be one array; "{}" or "3" throws JsonException.
     */
    public JsonArray(String text) throws JsonException {
        Object v = parse(text);
        if (!(v instanceof JsonArray)) throw new JsonException("Not a JSON array: " + text);
        values.addAll(((JsonArray) v).values);
    }

    static Object parse(String text) throws JsonException {
        return JsonBuilder.parseText(text);
    }

    public JsonBuilder getObject(int index) throws JsonException {
        // An out-of-range index counts as absent and throws like any value that is not an object.
        Object v = index >= 0 && index < values.size() ? values.get(index) : null;
        if (v instanceof JsonBuilder) return (JsonBuilder) v;
        throw new JsonException("Value at " + index + " is not a JSON object");
    }

    /** The value at index as text, or "" when absent. */
    public String getString(int index) {
        Object v = index >= 0 && index < values.size() ? values.get(index) : null;
        // Absent values and JSON null both give ""; other values print through String.valueOf,
        // e.g. 2 gives "2".
        return v == null || v == JsonBuilder.NULL ? "" : String.valueOf(v);
    }

    @Override
    public String toString() {
        return JsonBuilder.org(this).toString();
    }
}
