/*
 * An immutable event value that ends a namespace prefix's scope, holding the prefix and its URI.
 */
package app.events;

/** End of a namespace prefix's scope. */
public final class PrefixEnd {
    public final String prefix;
    public final String uri;

    public PrefixEnd(String prefix, String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }
}
