/*
 * Forwards the chosen night-mode value to NightModeHelper without checking it.
 */
package app.tasks;

/** Sets the app's night mode (-1 follow the system, 1 light, 2 dark), as the settings screen picks it. */
public final class o_2 {
    public static void m(int mode) {
        compat.NightModeHelper.setNightMode(mode);
    }
}
