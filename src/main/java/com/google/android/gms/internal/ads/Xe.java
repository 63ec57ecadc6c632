/*
 * Holds a detector's state. This is a context, a main-looper Handler, an ActionHandler on that
 * context and a PlayerTask given this object, plus mutable slots that are set later. The final
 * members are typed Object, so users cast them before use.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.context.ActionHandler;
import app.player.tasks.PlayerTask;

/**
 * Premium detector: the price trackers post F (PlayerTask 2, the premium check) 300 ms after the
 * last price update; B says which kind of product answered, G receives the product lists and C
 * the premium result.
 */
public final class Xe {
    public final Context v;
    /** one-shot (lifetime) mode rather than subscription mode */
    public boolean w;
    public String B;
    public Object C;
    /**
     * A Handler on the main looper; code posted to it runs on the UI thread.
     */
    public final Object D;
    public Object E;
    /**
     * Built last, so v, H and D are already assigned when the task receives this.
     */
    public final Object F;
    public Object G;
    public final Object H;

    public Xe(Context context) {
        this.v = context;
        this.H = new ActionHandler(context);
        this.D = new Handler(Looper.getMainLooper());
        this.F = new PlayerTask(2, this);
    }
}
