package r5;

import app.util.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import model.AppListEntry;

/** App-list text form of column notificationApps, and the uninitialized-property failure. */
public final class b_2 {
    private b_2() {}

    public static ArrayList<AppListEntry> w(String text) { return ItemUtils.parseApps(text); }

    public static void S(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
