package callback;

public interface FileSavedListener {
}
