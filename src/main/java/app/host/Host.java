package app.host;

/** The host that TypedHolder kind 9 is kept for, with its listener. */
public interface Host {
}
