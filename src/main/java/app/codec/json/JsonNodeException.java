/*
 * A checked exception that carries only a message text, with no cause.
 */
package app.codec.json;

public class JsonNodeException extends Exception {
    public JsonNodeException(String message) {
        super(message);
    }
}
