/*
 * Casts both arguments to TagSection and compares their keys case-insensitively, so apple sorts
 * before Banana.
 */
package app.sort;

import java.util.Comparator;

import app.tags.TagSection;

/** Kind 8: label sections in alphabetical order of their label, ignoring case. */
public final class SectionComparator implements Comparator<Object> {
    public final int kind;

    public SectionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(((TagSection) a).key, ((TagSection) b).key);
    }
}
