package app.media;

public class SaveToFolderTask {
}
