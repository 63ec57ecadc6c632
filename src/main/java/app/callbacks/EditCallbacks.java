package app.callbacks;

public interface EditCallbacks {
}
