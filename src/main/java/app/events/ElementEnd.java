/*
 * An immutable event value that marks the end of an element, holding its prefix and local name as
 * given.
 */
package app.events;

/** End of an element: its namespace (prefix, may be null) and local name. */
public final class ElementEnd {
    public final String prefix;
    public final String localName;

    public ElementEnd(String prefix, String localName) {
        this.prefix = prefix;
        this.localName = localName;
    }
}
