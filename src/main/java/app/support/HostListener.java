package app.support;

/** Listener of a Host, kept beside it by TypedHolder kind 9. */
public interface HostListener {
}
