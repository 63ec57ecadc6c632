package app.support;

/** A part registered with a component holder. */
public interface Component {
}
