// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reads values from the activated
// cache, then the defaults, and tells the listeners which activated values were read.
package remoteconfig;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ParameterHandler {
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final List<BiConsumer<String, ConfigContainer>> listeners = new ArrayList<>();

    public ParameterHandler(ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.container;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer c = getConfigsFromCache(cache);
        if (c == null) return null;
        Object v = c.configs.values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public static void logMissingParameter(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void notifyListeners(ConfigContainer container, String key) {
        if (container == null) return;
        synchronized (listeners) {
            // Listeners run here on the calling thread while the lock is held, whereas Firebase's
            // handler hands each call to an executor.
            for (BiConsumer<String, ConfigContainer> l : listeners) l.accept(key, container);
        }
    }
}
