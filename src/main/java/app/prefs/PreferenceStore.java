package app.prefs;

public class PreferenceStore {
}
