// Stand-in for FirebaseRemoteConfig (generated name z4.c_2). No config server here: a fetch brings nothing new,
// so the active values are the stored ones or the defaults. b executor, c fetched, d activated and g default
// caches, e fetch handler, f value getter, h realtime listeners, i rollouts subscriptions (WellelixDao: first
// activated cache, second executor, third subscriber set).
package z4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import A4.b_2;
import A4.f_2;
import A4.g_2;
import A4.i_2;
import it.wellelix.core.db.item.WellelixDao;

public class c_2 {
    public final Executor b = Executors.newSingleThreadExecutor();
    public final b_2 c, d, g;
    public final f_2 e;
    public final g_2 f;
    public final com.google.android.gms.internal.ads.Sc h = new com.google.android.gms.internal.ads.Sc();
    public final WellelixDao i = new WellelixDao();

    public c_2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
        c = new b_2(prefs, "fetch");
        d = new b_2(prefs, "activate");
        g = new b_2(prefs, "defaults");
        e = new f_2(b, c, new i_2(prefs));
        f = new g_2(d, g);
        i.first = d;
        i.second = b;
        i.third = new HashSet<>();
    }
}
