// Stand-in for androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode: keeps the app-wide night mode
// (-1 follow system, 1 no, 2 yes) that activities apply when they start.
package compat;

public final class NightModeHelper {
    public static volatile int mode = -1;

    private NightModeHelper() {}

    public static void setNightMode(int nightMode) {
        // Ignores 0 and 3, which AppCompat accepts.
        if (nightMode == -1 || nightMode == 1 || nightMode == 2) mode = nightMode;
    }
}
