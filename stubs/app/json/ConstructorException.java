// Stand-in for the Gson error an object constructor throws when it cannot build an instance (a JsonParseException).
package app.json;

public final class ConstructorException extends com.google.gson.JsonParseException {
    public ConstructorException(String message) {
        super(message);
    }
}
