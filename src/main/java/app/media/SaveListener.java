package app.media;

public class SaveListener {
}
