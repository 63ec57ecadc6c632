/*
 * Immutable prefix-URI pair with value equality, usable as a map or set key.
 */
package app.xml;

import java.util.Objects;

/** A namespace prefix bound to a URI; equal when both parts are. */
public final class PrefixMapping {
    public final String prefix;
    public final String uri;

    public PrefixMapping(String prefix, String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets a null prefix or URI match another null. The class is final, so no
        // subclass can break symmetry.
        return o instanceof PrefixMapping && Objects.equals(((PrefixMapping) o).prefix, prefix) && Objects.equals(((PrefixMapping) o).uri, uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal mappings always share a hash.
        return Objects.hash(prefix, uri);
    }
}
