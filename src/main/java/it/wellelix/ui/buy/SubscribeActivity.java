/*
 * Shows the purchase screen. onCreate builds an ActionHandler whose isBackendEnabled flag chooses
 * between the subscription layout and a local-only premium layout. showPrices fills the subscribe
 * button from the offers list, and finishWithSubscription hands a success result back to the
 * caller. showPrices reads the same flag again, so onCreate must set subscriptionState before any
 * prices arrive. onDestroy closes the billing connection kept by the base class.
 */
package it.wellelix.ui.buy;

import app.core.context.ActionHandler;

import androidx.core.content.ContextCompat;

import billing.ActivityBase;
import common.WindowInsetsListener;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ClickHandler;

import it.wellelix.R;
import it.wellelix.core.app.WellelixApp;

import purchase.ProductOffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class SubscribeActivity extends ActivityBase  {
    public Button subscribeButton;
    public ViewGroup contentContainer;

    public ActionHandler subscriptionState;

    @Override
    public final void finishWithSubscription(boolean success, boolean growl) {
        // Only success does anything: it sets WellelixApp.followSystemTheme and returns RESULT_OK
        // with the boolean extra SUB set to true. A failure leaves the screen open.
        if (success) {
            WellelixApp.followSystemTheme = true;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("SUB", true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public final void showPrices(ArrayList list) {
        String price = null;
        boolean yearly = false;
        // With the backend enabled, only offers that carry a subscriptionOffer count. Otherwise
        // the first offer with a oneTimeOffer supplies the price and the rest are ignored.
        if (subscriptionState.isBackendEnabled()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductOffer offer = (ProductOffer) it.next();
                if (offer.subscriptionOffer != null) {
                    Integer num = offer.offerType;
                    // yearly is sticky: once an offer of type 2 is seen it stays true and the loop
                    // stops breaking, so price ends as the last subscription offer's price. A
                    // first subscription offer of any other type ends the scan at once with its
                    // price and yearly false. For example, types [1, 2] stop at the first offer
                    // and give the monthly label.
                    yearly = (num != null && num.intValue() == 2) || yearly;
                    price = offer.price;
                    if (!yearly) {
                        break;
                    }
                }
            }
        } else {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                ProductOffer offer = (ProductOffer) it2.next();
                if (offer.oneTimeOffer != null) {
                    price = offer.price;
                    break;
                }
            }
        }
        final String priceText = price;
        // When no offer matches, price stays null and the button keeps its current text.
        if (priceText != null) {
            if (subscriptionState.isBackendEnabled()) {
                // The price goes into the yearly or monthly format string, formatted with the
                // default locale.
                int buttonResId = yearly ? R.string.price_yearly : R.string.price_monthly;
                subscribeButton.setText(String.format(java.util.Locale.getDefault(), getString(buttonResId), priceText));
            } else {
                subscribeButton.setText(priceText);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_subscribe);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.material_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(null);

        ActionHandler targetVar = new ActionHandler(this);
        this.subscriptionState = targetVar;
        // Without the backend, the toolbar uses the premium title, the prices container is hidden,
        // and both logos are tinted with local_only and switched to ic_logo.
        int toolbarTitleResId = targetVar.isBackendEnabled() ? R.string.subscribe_title : R.string.premium_title;
        collapsingToolbar.setTitle(getString(toolbarTitleResId));

        ViewGroup pricesContainer = (ViewGroup) findViewById(R.id.prices_container);
        if (!this.subscriptionState.isBackendEnabled()) {
            pricesContainer.setVisibility(View.GONE);
        }

        AppCompatImageView logoLeft = (AppCompatImageView) findViewById(R.id.logo_left);
        AppCompatImageView logoRight = (AppCompatImageView) findViewById(R.id.logo_right);
        if (!this.subscriptionState.isBackendEnabled()) {
            logoLeft.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.local_only)));
            logoRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.local_only)));
            logoLeft.setImageResource(R.drawable.ic_logo);
            logoRight.setImageResource(R.drawable.ic_logo);
        }

        this.contentContainer = (ViewGroup) findViewById(R.id.screen_content_wrapper);
        Button subscribeBtn = (Button) findViewById(R.id.subscribe_button);
        this.subscribeButton = subscribeBtn;
        subscribeBtn.setOnClickListener(new ClickHandler(6, this));

        // These flags let the content extend behind the status and navigation bars. The window
        // insets are then delivered to WindowInsetsListener on the same content view.
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(0, this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), windowInsetsListener);

        ViewGroup premiumLayout = (ViewGroup) findViewById(R.id.premium_check);
        // The premium_check layout is visible only when the backend is enabled and
        // WellelixApp.isInForeground is true.
        int visibility = (!this.subscriptionState.isBackendEnabled() || !WellelixApp.isInForeground) ? View.GONE : View.VISIBLE;
        premiumLayout.setVisibility(visibility);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow acts as back. super still runs for every item, and its result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        billingClient.endConnection();
    }
}
