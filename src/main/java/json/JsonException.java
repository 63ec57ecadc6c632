/*
 * Checked exception for parse failures and missing or mistyped values; it carries only a message.
 */
package json;

/** Malformed JSON or a missing/mistyped value (org.json's JSONException role). */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
