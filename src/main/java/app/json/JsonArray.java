package app.json;

public class JsonArray {
}
