// Stand-in for Firebase ConfigGetParameterHandler: values from the activated cache, else the defaults; TRUE_REGEX
// and FALSE_REGEX the patterns read as true/false.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.Map;
import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(|0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCacheClient activatedConfigsCache, defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient active, ConfigCacheClient defaults) {
        activatedConfigsCache = active;
        defaultConfigsCache = defaults;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        // Scans every prefs key on each read, whereas Firebase reads from its cached in-memory
        // container.
        return cache.values().get(key);
    }

    public static Map<String, String> getConfigsFromCache(ConfigCacheClient cache) {
        return cache.values();
    }

    /** Tells the personalization listeners a value was read (none here). */
    public void callListeners(Object values, String key) {
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        remoteconfig.ParameterHandler.logMissingParameter(key, type);
    }
}
