/*
 * An immutable name and version pair. Because version is a long, values beyond the int range fit.
 */
package app.api;

/** An API feature a remote call needs: its name and version. */
public final class Attribute {
    public final String name;
    public final long version;

    public Attribute(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
