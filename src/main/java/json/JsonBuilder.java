package json;

public class JsonBuilder {
}
