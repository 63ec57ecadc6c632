/*
 * Immutable volume description whose identity is its path alone: equals and hashCode ignore
 * emulated, readOnly and index, so a set keeps one entry per path. path must be non-null, or
 * hashCode throws.
 */
package storage;

/** A storage volume found by CommonUtils: its path, whether it is emulated/internal, read-only, and its rank. */
public final class StorageInfo {
    public final String path;
    public final boolean emulated;
    public final boolean readOnly;
    public final int index;

    public StorageInfo(String path, boolean emulated, boolean readOnly, int index) {
        this.path = path;
        this.emulated = emulated;
        this.readOnly = readOnly;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageInfo && path.equals(((StorageInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
