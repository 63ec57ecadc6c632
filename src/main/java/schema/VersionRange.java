package schema;

/** The label database's migration (L0.y_2 kind 5). */
public final class VersionRange extends L0.y_2 {
    public VersionRange(int startVersion, int endVersion, int kind) { super(startVersion, endVersion, kind); }
}
