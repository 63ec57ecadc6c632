// Stand-in for the Play Billing client (connects, lists products with prices, answers every
// purchase query unpaid unless a test sets a purchase) and for the ads SDK NativeAd base, both of
// which the code names BillingState.
package billing;

import android.app.Activity;

import app.billing.ProductPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BillingState {
    public static final String MONTHLY = "wellelix_premium_monthly";
    public static final String YEARLY = "wellelix_premium_yearly";
    public static final String FOREVER = "wellelix_premium_forever";
    private static final Set<String> purchases = ConcurrentHashMap.newKeySet();

    public final ArrayList oneShotTrackers = new ArrayList();
    public final ArrayList subscriptionTrackers = new ArrayList();
    public boolean connected;

    /** Test hook: makes the stand-in report productId as bought (or not). Nothing else sets it. */
    public static void setPurchased(String productId, boolean owned) {
        if (owned) purchases.add(productId);
        else purchases.remove(productId);
    }

    /**
     * Unlike BillingClient.startConnection, connecting here happens at once, always succeeds and
     * calls no listener back.
     */
    public void connect() {
        connected = true;
    }

    /** Product id to its prices: the products the screens sell (the yearly subscription, the one-time product). */
    public Map<String, List<ProductPrice>> queryPrices() {
        Map<String, List<ProductPrice>> m = new LinkedHashMap<>();
        m.put(YEARLY, Arrays.asList(new ProductPrice(YEARLY, "€9.99", "P1Y", true)));
        m.put(FOREVER, Arrays.asList(new ProductPrice(FOREVER, "€24.99", null, false)));
        return m;
    }

    /** Owned product ids; empty unless a test set a purchase. */
    public Set<String> queryPurchases() {
        // Answers at once rather than through a listener; when not connected it gives an empty
        // set, not a disconnected response code.
        return connected ? Set.copyOf(purchases) : Set.of();
    }

    /** The purchase flow: no payment happens here, so it ends with nothing bought. */
    public boolean launchPurchase(Activity activity, String productId) {
        return connected && purchases.contains(productId);
    }

    public void endConnection() {
        connected = false;
    }

    public void release() {
        endConnection();
    }

    // NativeAd role
    public String getHeadline() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }
}
