package json;

public class JsonException {
}
