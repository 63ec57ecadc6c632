package app.json;

/** Malformed JSON text. */
public final class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
