/*
 * Keeps namespace mappings in the order they were added. lookup scans added from the end, so the
 * most recent mapping for a namespace wins, and it returns null for a null namespace or one never
 * mapped.
 */
package app.store;

import java.util.ArrayList;
import java.util.List;

import app.xml.PrefixMapping;

/**
 * The namespace prefixes of XmlSerializer's writer (mode 6): added holds every mapping in scope, pending those not
 * yet declared on a start tag. lookup gives the prefix last mapped to a namespace, or null.
 */
public final class PrefixStore {
    public final int kind;
    public final List<PrefixMapping> added = new ArrayList<>();
    public final List<PrefixMapping> pending = new ArrayList<>();

    public PrefixStore(int kind) {
        this.kind = kind;
    }

    public String lookup(String namespace) {
        if (namespace == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            PrefixMapping m = added.get(i);
            if (namespace.equals(m.uri)) return m.prefix;
        }
        return null;
    }
}
