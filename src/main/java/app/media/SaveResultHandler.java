package app.media;

public class SaveResultHandler {
}
