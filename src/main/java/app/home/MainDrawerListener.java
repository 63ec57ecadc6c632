/*
 * Base for the home screen's menu listeners, holding the MainActivity whose selection adapter and
 * menu items they reach.
 */
package app.home;

import it.wellelix.ui.main.MainActivity;

/** The home screen's drawer listener: keeps the screen the drawer's items act on. */
public class MainDrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }
}
