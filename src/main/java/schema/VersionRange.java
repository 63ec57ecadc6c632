/*
 * Adds nothing of its own: all arguments pass unchanged to SchemaMigration, so kind picks the
 * step.
 */
package schema;

/** The label database's migration (SchemaMigration kind 5). */
public final class VersionRange extends SchemaMigration {
    public VersionRange(int startVersion, int endVersion, int kind) { super(startVersion, endVersion, kind); }
}
