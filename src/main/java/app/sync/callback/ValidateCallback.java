/*
 * Acts as a Retrofit callback, a Gson ObjectConstructor and a ViewModelProvider factory, each
 * choosing its result by mode. As a callback it only logs a SubscriptionResponse's message and
 * validity, or the failure message. Every mode logs the same way, and non-success codes are
 * ignored. As a factory, mode 0 yields a FragmentManagerViewModel built with true, and any other
 * mode yields a LoaderViewModel. As a constructor, mode 0 gives a ConcurrentSkipListMap, 1 a
 * LinkedHashMap and anything else a LinkedHashSet.
 */
package app.sync.callback;

import android.util.Log;

import com.google.gson.internal.ObjectConstructor;

import androidx.fragment.app.FragmentManagerViewModel;

import it.wellelix.core.connection.dto.SubscriptionResponse;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.loader.app.LoaderManagerImpl;

/**
 * Mode picks the behaviour for three roles: a subscription check that only logs, construct(), and
 * create(Class).
 */
public final class ValidateCallback implements Callback, ObjectConstructor, ViewModelProvider.Factory {
    /**
     * Not final and read on every call, so a changed value applies from the next call onward.
     */
    public int mode;

    public ValidateCallback(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is never read.
     */
    public ValidateCallback(int mode, int unused) {
        // Any mode other than 1 falls back to 0
        if (mode != 1) {
            this.mode = 0;
            return;
        }
        this.mode = 1;
    }

    /**
     * Mode 4 matches no case in any method, so this instance always takes the default branches:
     * LoaderViewModel from create and LinkedHashSet from construct.
     */
    public ValidateCallback() {
        this.mode = 4;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    Log.e("ValidateUtils", "onResponse: success");
                    SubscriptionResponse subscriptionResponse = (SubscriptionResponse) response.body();
                    if (subscriptionResponse != null) {
                        Log.e("ValidateUtils", "onResponse: message = " + subscriptionResponse.getMessage());
                        Log.e("ValidateUtils", "onResponse: is valid = " + subscriptionResponse.isValid());
                        return;
                    }
                    Log.e("ValidateUtils", "onResponse: null");
                    return;
                }
                // Non-success replies are dropped without logging.
                return;
            default:
                if (response.isSuccessful()) {
                    Log.e("ValidateUtils", "onResponse: success");
                    SubscriptionResponse subscriptionResponse2 = (SubscriptionResponse) response.body();
                    if (subscriptionResponse2 != null) {
                        Log.e("ValidateUtils", "onResponse: message = " + subscriptionResponse2.getMessage());
                        Log.e("ValidateUtils", "onResponse: is valid = " + subscriptionResponse2.isValid());
                        return;
                    }
                    Log.e("ValidateUtils", "onResponse: null");
                    return;
                }
                return;
        }
    }

    @Override
    public ViewModel create(Class cls) {
        switch (mode) {
            case 0:
                return new FragmentManagerViewModel(true);
            default:
                return new LoaderManagerImpl.LoaderViewModel();
        }
    }

    @Override
    public Object construct() {
        switch (mode) {
            case 0:
                // Mode 0 gives a sorted map, so keys come back in ascending order; mode 1 keeps
                // insertion order.
                return new ConcurrentSkipListMap<>();
            case 1:
                return new LinkedHashMap<>();
            default:
                // Modes such as 2 or 4 produce a set, not a map.
                return new LinkedHashSet<>();
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (mode) {
            case 0:
                Log.e("ValidateUtils", "onFailure: " + th.getLocalizedMessage());
                return;
            default:
                Log.e("ValidateUtils", "onFailure: " + th.getLocalizedMessage());
                return;
        }
    }
}
