package json;

public class JsonArray {
}
