package app.font;

public interface FontLoadCallback {
}
