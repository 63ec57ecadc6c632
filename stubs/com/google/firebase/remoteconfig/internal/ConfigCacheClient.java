// Stand-in for Firebase ConfigCacheClient: one set of config values kept in prefs.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import tasks.Task;

public final class ConfigCacheClient {
    final SharedPreferences prefs;
    final String prefix;

    public ConfigCacheClient(SharedPreferences prefs, String name) {
        this.prefs = prefs;
        this.prefix = name + ".";
    }

    /**
     * Holds only key and value strings, found by prefix, whereas Firebase's cache holds a
     * ConfigContainer with fetch time and metadata.
     */
    public synchronized Map<String, String> values() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet())
            if (e.getKey().startsWith(prefix)) map.put(e.getKey().substring(prefix.length()), String.valueOf(e.getValue()));
        return map;
    }

    public synchronized void put(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) if (key.startsWith(prefix)) editor.remove(key);
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(prefix + e.getKey(), e.getValue());
        editor.commit();
    }

    /** A task with the values. */
    public Task get() {
        Task task = new Task();
        task.setResult(values());
        return task;
    }
}
