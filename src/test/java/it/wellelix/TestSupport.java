package it.wellelix;

import it.wellelix.core.db.item.WellelixDB;
import it.wellelix.core.db.label.LabelDB;

/** Shared by the job tests: Robolectric gives each test a new app, but static singletons outlive it. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Drops the database singletons so the next access opens the new test's database. */
    public static void resetDatabases() {
        if (WellelixDB.INSTANCE != null) WellelixDB.INSTANCE.close();
        WellelixDB.INSTANCE = null;
        if (LabelDB.INSTANCE != null) LabelDB.INSTANCE.close();
        LabelDB.INSTANCE = null;
    }
}
