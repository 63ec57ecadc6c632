/*
 * Immutable pair of a namespace prefix and its URI, set once at construction.
 */
package app.prefix;

/** Start of a namespace prefix's scope. */
public final class PrefixStart {
    public final String prefix;
    public final String uri;

    public PrefixStart(String prefix, String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }
}
