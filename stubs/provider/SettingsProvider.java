// Stand-in for Crashlytics' SettingsProvider (the crash settings source handed to the crash job).
package provider;

public interface SettingsProvider {
}
