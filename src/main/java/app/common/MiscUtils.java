/*
 * Two static pass-throughs: one wraps an exception in a failed Task, and the other parses JSON
 * text into a Gson element tree.
 */
package app.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import tasks.Task;

/** Small helpers of the item editor: a failed task, and JSON text read into a tree. */
public final class MiscUtils {
    public static Task forException(Exception e) {
        return Task.forException(e);
    }

    public static JsonElement parseJson(String json) {
        // Gson's parser throws on malformed text rather than returning null.
        return JsonParser.parseString(json);
    }
}
