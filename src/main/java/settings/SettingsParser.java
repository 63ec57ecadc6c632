/*
 * Implementations build SettingsData from the given JsonBuilder, using the adapter passed
 * alongside it.
 */
package settings;

import app.numeric.convert.NumberTypeAdapter;
import json.JsonBuilder;

/** Reads crash-report settings from their JSON form. */
public interface SettingsParser {
    SettingsData parseSettings(NumberTypeAdapter adapter, JsonBuilder json);
}
