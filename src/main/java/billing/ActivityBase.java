package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.ProductPrice;

import java.util.ArrayList;
import java.util.Set;

/**
 * Base of the screens that sell premium: connects billing on create, hands the products to
 * showPrices / onProductsLoaded and the purchase state to onPurchasesLoaded and onPremiumChecked, and reports an owned
 * product through finishWithSubscription. navigator.openNext starts the purchase flow.
 */
public abstract class ActivityBase extends app.base.BaseActivity {
    public BillingState billingClient;
    public BillingState billing;
    public BillingState billingManager;
    public final Navigator navigator = new Navigator();

    /** Starts the purchase of the offered product. */
    public final class Navigator {
        public void openNext(Activity activity) {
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
        new Handler(Looper.getMainLooper()).post(this::loadBilling);
    }

    /** Subscriptions are offered while the backend (sign-in) is in use; otherwise the one-time product. */
    public boolean isSubscriptionOffer() {
        return new app.core.context.ActionHandler(this).isBackendEnabled();
    }

    public final void loadBilling() {
        if (isFinishing() || !billing.connected) return;
        ArrayList<ProductPrice> products = billing.queryProducts();
        updateProducts(products);
        Set<String> owned = billing.queryPurchases();
        boolean purchased = !owned.isEmpty();
        onPurchasesLoaded(purchased, !purchased);
        onPremiumChecked(purchased, isSubscriptionOffer());
        if (purchased) finishWithSubscription(true, !owned.contains(BillingState.FOREVER));
    }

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
