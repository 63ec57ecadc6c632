package schema;

/** The label database's schema (L0.z_2 kind 2). */
public final class OpenHelperDelegate extends L0.z_2 {
    public OpenHelperDelegate(Object database, int version, int kind) { super(database, version, kind); }
}
