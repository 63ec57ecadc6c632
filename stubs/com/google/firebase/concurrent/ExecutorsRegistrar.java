// Stand-in for Firebase's ExecutorsRegistrar: the lazily made background, lite and blocking executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import com.google.firebase.components.Lazy;

public class ExecutorsRegistrar {
    /**
     * Each of the three is a single thread, unlike Firebase's executors, which are multi-thread
     * pools.
     */
    public static final Lazy a = new Lazy(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Lazy b = new Lazy(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Lazy c = new Lazy(() -> Executors.newSingleThreadScheduledExecutor());
}
