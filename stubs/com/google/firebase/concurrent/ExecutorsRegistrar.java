// Stand-in for Firebase's ExecutorsRegistrar: the lazily made background, lite and blocking executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final T3.o_2 a = new T3.o_2(() -> Executors.newSingleThreadScheduledExecutor());
    public static final T3.o_2 b = new T3.o_2(() -> Executors.newSingleThreadScheduledExecutor());
    public static final T3.o_2 c = new T3.o_2(() -> Executors.newSingleThreadScheduledExecutor());
}
