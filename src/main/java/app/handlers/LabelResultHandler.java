/*
 * Gathers three callbacks for one ItemEditActivity host. Billing state arrives through
 * onNativeAdLoaded, an activity result carrying label text arrives through g, and insets arrive
 * through p. g rebuilds the host's labels and edit flag, then refreshes the chips. p passes bar
 * insets to the host and installs a WindowInsetsPadder on the root view. Below API 30, p also
 * animates the root view from the navigation inset to the IME inset with AnimationUpdateHandler.
 */
package app.handlers;

import Q.D0_2;
import Q.F0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.ads.AdLoadListener;
import billing.BillingState;
import model.ItemTag;
import app.map.tile.CommonUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import it.wellelix.R;

/** Label result, window insets and billing state callbacks of ItemEditActivity. */
public final class LabelResultHandler implements OnApplyWindowInsetsListener, ActivityResultCallback, AdLoadListener {

    public final ItemEditActivity host;

    public LabelResultHandler(ItemEditActivity host) { this.host = host; }

    @Override
    public void onNativeAdLoaded(BillingState state) {
        // The state is stored even when null, but onBillingReady only runs for a non-null state.
        host.billingState = state;
        if (state != null) host.onBillingReady(state);
    }

    @Override
    public void g(Object result) {
        ActivityResult rp = (ActivityResult) result;
        ItemEditActivity a = host;
        // Only RESULT_OK is processed. Other results leave the labels untouched and skip the chip
        // refresh.
        if (rp.q == Activity.RESULT_OK) {
            Intent data = rp.v;
            if (data != null) {
                // Labels come back as text under EXTRA_TEXT and are turned into ItemTag objects by
                // CommonUtils.deserializeLabels.
                String newLabels = data.getStringExtra("android.intent.extra.TEXT");
                a.labels = CommonUtils.deserializeLabels(newLabels);
                for (ItemTag label : (java.util.List<ItemTag>) a.labels) {
                    Log.e("LABELS", "result : " + label.getName());
                }
                a.item.setLabels(a.labels);
                // Compares the returned text with labelsText, so getting back the same string
                // leaves editFlag false. That flag is then passed to setDiscardDialogPending.
                a.editFlag = !a.labelsText.equals(newLabels);
                a.setDiscardDialogPending(a.editFlag);
            }
            // Runs on every OK result, including one without data.
            a.refreshLabelChips();
        }
    }

    @Override
    public F0_2 p(View controlsRoot, final F0_2 result) {
        ItemEditActivity self = host;

        D0_2 insets = result.a;

        // Insets for system bar area (type 7 = system bars)
        int insetsStatusBar = insets.f(7).b;
        int iva = insets.f(2).d;     // navigation bar bottom inset
        self.applyInsets(
                insets.f(7).a,
                insetsStatusBar,
                insets.f(7).c,
                iva
        );

        // Insets for IME (keyboard) area (type 8 = ime)
        int imeBottom = insets.f(8).d;

        View rootView = self.getRootView();
        if (rootView != null) {
            int extraHeight = self.getResources().getDimensionPixelSize(R.dimen.fab_height);
            // A new WindowInsetsPadder is installed on each pass. It holds the IME and navigation
            // values read now, plus the fab_height dimension as extraHeight.
            ViewCompat.setWindowInsetsAnimationCallback(rootView, new WindowInsetsPadder(rootView, imeBottom, iva, extraHeight));
        }

        // Before API 30 the root view is also animated directly, e.g. iva 48 and imeBottom 700
        // animate from 48 to 700. iva doubles as the fallback padding for values that are not
        // positive.
        if (Build.VERSION.SDK_INT < 30 && self.getRootView() != null) {
            View animatedView = self.getRootView();
            ValueAnimator animator = ValueAnimator.ofFloat(
                    (float) iva,
                    (float) imeBottom
            );
            animator.addUpdateListener(new AnimationUpdateHandler(
                    animatedView, iva, 0
            ));
            animator.start();
        }

        // The same result object comes back unchanged.
        return result;
    }
}
