/*
 * Plain mutable holder of a preference's name, value, version, lock object and two flags.
 */
package app.prefs;

/** A loaded preference value with its lock and flags. */
public final class PreferenceState {
    public Object lock;
    public String name;
    public String value;
    public boolean enabled;
    public boolean loaded;
    public String version;
}
