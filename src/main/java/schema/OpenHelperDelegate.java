/*
 * Adds nothing of its own: all three arguments pass unchanged to DatabaseSchema, so kind decides
 * the table.
 */
package schema;

/** The label database's schema (DatabaseSchema kind 2). */
public final class OpenHelperDelegate extends DatabaseSchema {
    public OpenHelperDelegate(Object database, int version, int kind) { super(database, version, kind); }
}
