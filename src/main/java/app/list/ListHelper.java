package app.list;

/** The home screen's list helper slot; nothing reads it yet. */
public final class ListHelper {
}
