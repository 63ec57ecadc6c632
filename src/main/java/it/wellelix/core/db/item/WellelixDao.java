/*
 * Holds four untyped fields whose contents depend on which constructor or caller set them up, and
 * each method casts them to the types its own role needs, so calling a method on an instance set
 * up for another role can throw ClassCastException. In the Room DAO role, built by the no-argument
 * constructor, first holds the database and the other fields hold the write and delete statements.
 * Other roles check builder properties, send an item through the API's edit call once an access
 * token arrives, end a view transition, score a full circle of hues with lazily cached results,
 * and build a WorkInitializer from four providers.
 */
package it.wellelix.core.db.item;

import com.google.api.client.http.HttpHeaders;

import D2.h_2;

import http.OkHttpClientBuilder;
import http.RedirectingOkHttpClient;

import com.google.android.material.color.utilities.Hct;

import com.google.api.client.util.ArrayValueMap;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import b4.Q_2;

import app.sync.callback.ItemCallback;
import app.sync.callback.ResponseCallback;
import app.sync.callback.TokenListener;

import com.google.api.client.util.g_2;

import app.tasks.J_2;

import it.wellelix.core.connection.api.WellelixApi;

import task.ConfigTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import model.Ruppu;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import inject.Provider;
import dagger.internal.Factory;
import androidx.core.os.CancellationSignal;
import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import http.AccessTokenInterceptor;

public final class WellelixDao implements CancellationSignal.OnCancelListener, Factory, TokenListener {

    // What these fields hold depends on the constructor and role in which the instance is used.
    public Object fourth;
    public Object third;
    public Object second;
    public Object first;

    /**
     * Item-update role: put hands first and second to ConfigTask, and onError reports failures to
     * third.
     */
    public WellelixDao(h_2 first, String second, ItemCallback third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Header role: first wraps the source headers in an ArrayValueMap, second keeps the caller's
     * StringBuilder, and fourth lists HttpHeaders as the only type.
     */
    public WellelixDao(HttpHeaders source, StringBuilder builder) {
        fourth = Arrays.asList(new Type[]{HttpHeaders.class});
        third = g_2.b(HttpHeaders.class, true);
        this.second = builder;
        first = new ArrayValueMap(source);
    }

    @Override
    public final void onError(String error) {
        // The error is forwarded to the ItemCallback held in third, which the first constructor
        // supplies.
        A.g_2.t("onAccessTokenUpdateError: ", error, "PutUtils");
        ((ItemCallback) third).onItemError(error);
    }

    /**
     * Each required field that is null adds its name to the message, so with first and second null
     * the exception reads "Missing required properties: baseAddress size".
     */
    public final Q_2 build() {
        String missing;
        if ((Long) first == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if ((Long) second == null) {
            missing = missing.concat(" size");
        }
        if ((String) third == null) {
            missing = J_2.h(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // fourth is passed on without a null check, so it is the only optional property.
        return new Q_2((Long) first, (Long) second, (String) third, (String) fourth);
    }

    public final void put(Ruppu wellelix) {
        // The item is stored before the task starts, so onToken can read it and its Wellelix id
        // from fourth.
        this.fourth = wellelix;
        new ConfigTask((h_2) first, (String) second, this, 17).start();
    }

    /**
     * Clears the animation on the view in first, then ends its pending transition in the parent
     * held in second, and only then calls third.
     */
    @Override
    public final void d() {
        ((View) first).clearAnimation();
        ((ViewGroup) second).endViewTransition((View) first);
        ((h0.f_2) third).b();
    }

    @Override
    public final void onToken(String accessToken) {
        Log.e("PutUtils", "onAccessTokenUpdated");
        // Each token update builds a new client and a new Retrofit instance instead of reusing
        // earlier ones.
        OkHttpClientBuilder clientBuilder = new OkHttpClientBuilder();
        AccessTokenInterceptor interceptor = new AccessTokenInterceptor(accessToken);
        clientBuilder.interceptors.add(interceptor);
        RedirectingOkHttpClient client = new RedirectingOkHttpClient(clientBuilder);
        // The item in fourth is converted for the request body and its Wellelix id is passed as
        // the second argument. The response goes to a ResponseCallback bound to this instance.
        new Retrofit.Builder().client(client).baseUrl("https://api.service.example/v2/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(WellelixApi.class)
                .edit(O2.g_2.b((Ruppu) fourth), ((Ruppu) fourth).getWellelixId()).enqueue(new ResponseCallback(this, 2));
    }

    /**
     * Keeps the seed color's b and c as the chroma and tone arguments of Hct.from, varies only the
     * hue, and caches the unmodifiable result in third.
     */
    public final List getByHue() {
        if ((List) third != null) {
            return (List) third;
        }
        ArrayList list = new ArrayList<>();
        // The bound is inclusive, so hues 0 through 360 give 361 colors, with both 0 and 360
        // present.
        for (double hue = 0.0; hue <= 360.0; hue += 1.0) {
            list.add(Hct.from(hue, ((Hct) first).b, ((Hct) first).c));
        }
        return (List) (this.third = Collections.unmodifiableList(list));
    }

    /**
     * Copies the hue list, appends the seed color to get 362 entries, sorts them, and caches the
     * mutable list in second, so later calls return that same list.
     */
    public final List getSorted() {
        if ((List) second != null) {
            return (List) second;
        }
        ArrayList list = new ArrayList<>(getByHue());
        list.add((Hct) first);
        Collections.sort(list, Comparator.comparing(new P2.e_2(1, this), new N.b_2(1)));
        this.second = list;
        return (List) list;
    }

    @Override
    public final Object get() {
        // Each call asks every provider once and returns a new WorkInitializer, so nothing is
        // cached here.
        Executor executor = (Executor) ((Provider) first).get();
        EventStore store = (EventStore) ((Provider) second).get();
        WorkScheduler scheduler = (WorkScheduler) ((Provider) third).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) fourth).get();
        return new WorkInitializer(executor, store, scheduler, guard);
    }

    // Position of the given color's score between the lowest and highest scores; 0.5 when all are equal.
    public final double getRelativeScore(Hct color) {
        // The first and last sorted colors mark the ends of the range. color must be a key of
        // getScores, because a missing key unboxes null and throws NullPointerException. With end
        // scores -0.8 and 0.2 and a color scoring -0.3, an offset of 0.5 over a range of 1.0 gives
        // 0.5.
        double range = (Double) getScores().get((Hct) getSorted().get(getSorted().size() - 1)) - (Double) getScores().get((Hct) getSorted().get(0));
        double offset = (Double) getScores().get(color) - (Double) getScores().get((Hct) getSorted().get(0));
        if (range == 0.0) {
            return 0.5;
        }
        return offset / range;
    }

    /**
     * Scores the same 362 colors that getSorted uses and caches the map in fourth.
     */
    public final Map getScores() {
        Map cached = (Map) this.fourth;
        if (cached != null) {
            return cached;
        }
        ArrayList list = new ArrayList<>(getByHue());
        list.add((Hct) first);
        HashMap map = new HashMap<>();
        for (Hct color : (ArrayList<Hct>) list) {
            double[] lab = ColorUtils.labFromArgb(color.d);
            // atan2 returns values from -180 to 180 degrees, and negative values are raised by
            // 360, so -90 becomes 270.
            double hue = Math.toDegrees(Math.atan2(lab[2], lab[1])) % 360.0;
            if (hue < 0.0) {
                hue += 360.0;
            }
            // A Lab chroma of 50 raised to 1.07 is about 65.8, and scaling by 0.02 gives about
            // 1.32.
            double chroma = Math.pow(Math.hypot(lab[1], lab[2]), 1.07) * 0.02;
            double shifted = (hue - 50.0) % 360.0;
            if (shifted < 0.0) {
                shifted += 360.0;
            }
            // A hue of 50 gives cos 0 = 1 and a score of chroma - 0.5. A hue of 230 gives -chroma
            // - 0.5, and a gray with chroma 0 scores -0.5.
            map.put(color, Math.cos(Math.toRadians(shifted)) * chroma + -0.5);
        }
        this.fourth = map;
        return map;
    }

    /**
     * WellelixDB_Impl uses this constructor and then sets first to the database, second to the
     * insert adapter, and third and fourth to the clear-all and delete-by-id statements.
     */
    public WellelixDao() {}
}
