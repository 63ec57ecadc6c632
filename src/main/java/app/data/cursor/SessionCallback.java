package app.data.cursor;

/** The text source a kind-0 ResourceHolder (session binding) keeps; it is only held. */
public interface SessionCallback {
}
