// Stand-in for FirebaseRemoteConfig's settings call (generated name a4.p_2): kind 2 stores the fetch settings.
package a4;

import java.util.concurrent.Callable;

import z4.c_2;

public final class p_2 implements Callable<Object> {
    public final c_2 config;
    public final int kind;
    public final Object arg;

    public p_2(c_2 config, int kind, Object arg) {
        this.config = config;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        v1.f_2 settings = (v1.f_2) arg;
        config.e.g.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
