// Stand-in for Crashlytics' settings snapshot handed through the dispatchers.
package settings;

public class Settings {
}
