/*
 * Serves as the create screen's insets listener, activity-result callback and ad-load listener,
 * and each role acts on the same BaseCreateActivity host. p spreads the window insets over the app
 * bar and the host padding, records the IME height in host.lastImeHeight and starts the matching
 * animations. g handles a finished launched activity according to action, and onNativeAdLoaded
 * stores billing state on the host.
 */
package app.create;

import Q.D0_2;
import Q.F0_2;
import androidx.core.view.ViewCompat;
import Q.d0_2;
import androidx.core.view.OnApplyWindowInsetsListener;

import app.ads.NativeAdListener;
import billing.BillingState;
import app.insets.TopInsetsListener;
import app.map.tile.CommonUtils;
import model.ItemTag;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CreateActivityCallbacks implements OnApplyWindowInsetsListener, ActivityResultCallback, NativeAdListener {
    public final BaseCreateActivity host;
    /**
     * Picks the branch in g: 1 handles the label screen's result, and any other value handles the
     * result that carries the SUB flag. p and onNativeAdLoaded ignore it.
     */
    public final int action;

    public CreateActivityCallbacks(BaseCreateActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final F0_2 p(View view, F0_2 insets) {
        // appBar takes the top and side insets with a zero bottom. The bottom bar height is handed
        // to setPadding separately.
        BaseCreateActivity hostRef = this.host;
        D0_2 compatInsets = insets.a;
        int statusBarHeight = compatInsets.f(7).b;
        int bottomBarHeight = compatInsets.f(2).d;
        int leftMargin = compatInsets.f(7).a;
        int rightMargin = compatInsets.f(7).c;
        hostRef.appBar.setPadding(leftMargin, statusBarHeight, rightMargin, 0);
        hostRef.setPadding(leftMargin, statusBarHeight, rightMargin, bottomBarHeight);
        int imeHeight = compatInsets.f(8).d;

        View contentView = hostRef.getContentView();
        if (contentView != null) {
            // lastImeHeight is only overwritten by a nonzero height. When the height drops to
            // 0, it keeps the last nonzero value, and the closing animation starts from that
            // value.
            if (imeHeight != 0) {
                hostRef.lastImeHeight = imeHeight;
            }

            // Each insets pass installs a new TopInsetsListener in place of the previous callback,
            // capturing this pass's IME and bottom bar heights.
            ViewCompat.setWindowInsetsAnimationCallback(contentView, new TopInsetsListener(hostRef, imeHeight, bottomBarHeight, contentView));
        }

        // Below API 30 a ValueAnimator also drives the movement by hand over 250 ms. Opening: with
        // bottomBarHeight 48 and imeHeight 300, the value runs 48 to 300 and
        // TranslationAnimationListener moves the view. Closing: with lastImeHeight 300 and
        // imeHeight 0, the value runs -300 to 0, and setupViews runs before the animator starts.
        if (Build.VERSION.SDK_INT < 30 && this.host.getContentView() != null) {
            if (imeHeight != 0) {
                this.host.lastImeHeight = imeHeight;
            }

            View animatedView2 = this.host.getContentView();
            if (imeHeight > 0) {
                ValueAnimator animator2 = ValueAnimator.ofFloat(new float[]{(float) bottomBarHeight, (float) imeHeight});
                animator2.addUpdateListener(new TranslationAnimationListener(this.host, imeHeight, animatedView2));
                animator2.setDuration(250L);
                animator2.setInterpolator(new FastOutSlowInInterpolator());
                animator2.start();
            } else {
                this.host.setupViews();
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float) (-this.host.lastImeHeight), (float) (-imeHeight)});
                animator.addUpdateListener(new d0_2(this.host, 1, animatedView2));
                animator.setDuration(250L);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.start();
            }
        }

        // Insets are returned unchanged rather than consumed, so child views still receive them.
        return insets;
    }

    @Override
    public final void g(Object activityResult) {
        int action = this.action;
        BaseCreateActivity hostRef = this.host;
        ActivityResult result = (ActivityResult) activityResult;
        switch (action) {
            case 1:
                // -1 is Activity.RESULT_OK. Labels are replaced only when data is present, yet
                // updateLabelChips runs for any OK result.
                if (result.q == -1) {
                    Intent data = result.v;
                    if (data != null) {
                        hostRef.labels = CommonUtils.deserializeLabels(data.getStringExtra("android.intent.extra.TEXT"));
                        Iterator iterator = hostRef.labels.iterator();

                        while (iterator.hasNext()) {
                            ItemTag label = (ItemTag) iterator.next();
                            Log.e("LABELS", "result : " + label.getName());
                        }
                    }

                    hostRef.updateLabelChips();
                }

                // Runs for every result code, cancelled included, so the content view's
                // translation (when a view exists) and the toolbar elevation are reset whenever
                // the label screen returns.
                if (hostRef.getContentView() != null) {
                    hostRef.getContentView().animate().translationY(0.0F);
                }

                hostRef.setToolbarElevation(1.0F);
                return;
            default:
                if (result.q == -1) {
                    Intent data = result.v;
                    if (data != null) {
                        hostRef.sub = data.getBooleanExtra("SUB", false);
                        hostRef.save();
                    }
                    // Logged for any OK result, so data may print as null here.
                    Log.e("CreateActivityImpl", "onActivityResult OK: " + data);
                } else {
                    Log.e("CreateActivityImpl", "onActivityResult NO: ");
                }
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(BillingState billingState) {
        BaseCreateActivity hostRef = this.host;
        // Stored even when null, which clears any earlier value; showPremium is called only for a
        // non-null state.
        hostRef.purchaseHelper = billingState;
        if (billingState != null) {
            hostRef.showPremium(billingState);
        }
    }
}
