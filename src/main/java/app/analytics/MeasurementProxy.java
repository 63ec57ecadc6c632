/*
 * Adapts the z2_2 interface onto the single g0_2 instance held in measurement. Void methods wrap
 * their arguments, together with measurement itself, in a new r0_2, k0_2, i0_2 or l0_2 object and
 * hand it to measurement.f. Value-returning methods either call a g0_2 method directly or run
 * g_2.i and convert its result with S_2.f0.
 */
package app.analytics;

import A.g_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.util.List;
import java.util.Map;

import w2.z2_2;

/**
 * A proxy for the measurement interface.
 */
public final class MeasurementProxy implements z2_2 {

    /**
     * Set once in the constructor and never replaced, so every call goes to the same instance.
     */
    public final g0_2 measurement;

    public MeasurementProxy(g0_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void j(String origin, String name, Bundle value) {
        g0_2 measurement = this.measurement;
        measurement.f(new r0_2(measurement, origin, name, value, true));
    }

    @Override
    public final void d(String name, String origin, Bundle params) {
        g0_2 measurement = this.measurement;
        // Arguments reach k0_2 as name then origin, the reverse of the order j uses, followed by
        // the constant 1.
        measurement.f(new k0_2(measurement, name, origin, params, 1));
    }

    @Override
    public final Map h(String origin, String name, boolean includeInternal) {
        return measurement.e(origin, name, includeInternal);
    }

    @Override
    public final void c0(Bundle params) {
        g0_2 measurement = this.measurement;
        measurement.f(new i0_2(measurement, params, 0));
    }

    @Override
    public final List e(String origin, String name) {
        return measurement.d(origin, name);
    }

    @Override
    public final void t(String type) {
        g0_2 measurement = this.measurement;
        // t and z build the same l0_2 and differ only in the final int, which is 0 here and 1 in
        // z.
        measurement.f(new l0_2(measurement, type, 0));
    }

    @Override
    public final void z(String type) {
        g0_2 measurement = this.measurement;
        measurement.f(new l0_2(measurement, type, 1));
    }

    @Override
    public final long b() {
        return measurement.b();
    }

    @Override
    public final String c() {
        g0_2 measurement = this.measurement;
        // The four String getters share one shape: g_2.i gets measurement, a fresh S_2, an int
        // selector and a long, and S_2.f0 turns the result into a String. Only c passes 50; g, f
        // and i pass 500 with selectors 2, 4 and 1.
        return (String) S_2.f0(g_2.i(measurement, new S_2(), 0, 50L), String.class);
    }

    @Override
    public final String g() {
        g0_2 measurement = this.measurement;
        return (String) S_2.f0(g_2.i(measurement, new S_2(), 2, 500L), String.class);
    }

    @Override
    public final String f() {
        g0_2 measurement = this.measurement;
        return (String) S_2.f0(g_2.i(measurement, new S_2(), 4, 500L), String.class);
    }

    @Override
    public final String i() {
        g0_2 measurement = this.measurement;
        return (String) S_2.f0(g_2.i(measurement, new S_2(), 1, 500L), String.class);
    }

    @Override
    public final int m(String name) {
        return measurement.a(name);
    }
}
