/*
 * Base for the premium purchase screens. onCreate builds one billing state, connects it, and
 * creates the premium detector with its dispatcher and price trackers. It then posts loadBilling
 * to the main looper, so loading runs after onCreate returns. loadBilling reads the owned
 * products, feeds the detector, delivers prices through a DispatchRunnable, and calls the empty
 * hooks that subclasses override. openNext picks the product from isSubscriptionOffer.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.tracker.PriceTrackerOne;
import app.billing.tracker.PriceTrackerSub;
import app.clipboard.TaskDispatcher;
import app.tasks.DispatchRunnable;

import com.google.android.gms.internal.ads.Xe;

import java.util.ArrayList;
import java.util.Set;

/**
 * Base of the screens that sell premium: connects billing on create, hands the products to
 * showPrices / onProductsLoaded and the purchase state to onPurchasesLoaded and onPremiumChecked, and reports an owned
 * product through finishWithSubscription. navigator.openNext starts the purchase flow.
 */
public abstract class ActivityBase extends app.base.BaseActivity {
    /**
     * billingClient, billing and billingManager all get the same instance in onCreate, and all are
     * null before it runs.
     */
    public BillingState billingClient;
    public BillingState billing;
    public BillingState billingManager;
    public final Navigator navigator = new Navigator();
    /** The premium detector: the prices reach the screen through it, then it checks the purchase with the server. */
    public Xe premiumDetector;

    /** Starts the purchase of the offered product. */
    public final class Navigator {
        public void openNext(Activity activity) {
            // With the backend in use the product is YEARLY, otherwise FOREVER. A true result from
            // launchPurchase calls finishWithSubscription right away.
            String product = isSubscriptionOffer() ? BillingState.YEARLY : BillingState.FOREVER;
            boolean bought = billing.launchPurchase(activity, product);
            if (bought) finishWithSubscription(true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billing = billingClient = billingManager = new BillingState();
        billing.connect();
        premiumDetector = new Xe(this);
        // The detector's C and G fields share one TaskDispatcher bound to this screen.
        premiumDetector.C = premiumDetector.G = new TaskDispatcher(0, this);
        billing.oneShotTrackers.add(new PriceTrackerOne(premiumDetector));
        billing.subscriptionTrackers.add(new PriceTrackerSub(premiumDetector));
        // Posted rather than called, so the screen finishes creating first; loadBilling then
        // re-checks isFinishing and the connection.
        new Handler(Looper.getMainLooper()).post(this::loadBilling);
    }

    /** Subscriptions are offered while the backend (sign-in) is in use; otherwise the one-time product. */
    public boolean isSubscriptionOffer() {
        return new app.core.context.ActionHandler(this).isBackendEnabled();
    }

    public final void loadBilling() {
        // A finishing screen or an unconnected billing state loads nothing and leaves every hook
        // uncalled.
        if (isFinishing() || !billing.connected) return;
        Set<String> owned = billing.queryPurchases();
        boolean purchased = !owned.isEmpty();
        // w marks a lifetime purchase. E takes the first owned product, or null when nothing is
        // owned.
        premiumDetector.w = owned.contains(BillingState.FOREVER);
        // the stand-in's purchase token is the product id
        premiumDetector.E = purchased ? owned.iterator().next() : null;
        new DispatchRunnable(billing, 19, billing.queryPrices()).run();
        // The second flag is always the opposite of the first: owned products mean the user is not
        // free.
        onPurchasesLoaded(purchased, !purchased);
        onPremiumChecked(purchased, isSubscriptionOffer());
        // Any owned product finishes with success. active is false only when FOREVER is among
        // them, so owning just YEARLY gives active true.
        if (purchased) finishWithSubscription(true, !owned.contains(BillingState.FOREVER));
    }

    /**
     * Prices reach showPrices before onProductsLoaded; both hooks do nothing unless a subclass
     * overrides them.
     */
    public void updateProducts(ArrayList list) {
        showPrices(list);
        onProductsLoaded(list);
    }

    public void showPrices(ArrayList list) {
    }

    public void onProductsLoaded(ArrayList list) {
    }

    public void onPurchasesLoaded(boolean isPurchased, boolean isFree) {
    }

    public void finishWithSubscription(boolean success, boolean active) {
    }
}
