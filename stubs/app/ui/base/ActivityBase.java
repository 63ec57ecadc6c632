// Stand-in for an AppCompatActivity subclass that takes the billing helper's results: updateProducts
// hands the loaded products to the screen's onProductsLoaded/showPrices; the purchase and user status
// hooks are overridden by the screens that show them.
package app.ui.base;

import java.util.ArrayList;

public abstract class ActivityBase extends app.tasks.AppCompatBaseActivity {
    public void updateProducts(ArrayList products) {
        onProductsLoaded(products);
        showPrices(products);
    }

    public void onProductsLoaded(ArrayList products) {
    }

    public void showPrices(ArrayList products) {
    }

    public void onPurchasesLoaded(boolean purchased, boolean free) {
    }

    public void onUserStatusChanged(boolean premium, boolean setup) {
    }

    public void finishWithSubscription(boolean success, boolean growl) {
    }
}
