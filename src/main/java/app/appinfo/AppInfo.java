/*
 * A plain mutable holder with three text fields, all null until they are set.
 */
package app.appinfo;

/** An app read from a shared APK: label, package name and its icon encoded as text. */
public final class AppInfo {
    public String label;
    public String packageName;
    public String icon;
}
