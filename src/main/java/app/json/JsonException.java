package app.json;

public class JsonException {
}
