/*
 * Three named choices for resolving a conflict; the enum carries no behaviour itself.
 */
package app.io;

public enum ConflictResolution {
    REPLACE,
    CREATE_NEW,
    SKIP
}
