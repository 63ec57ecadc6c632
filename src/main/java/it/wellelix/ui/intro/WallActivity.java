/*
 * Shows a purchase wall whose content stays hidden until purchases are reported; it then fades the
 * content in and decides whether to stay or open MainActivity. onProductsLoaded picks a price from
 * the product list and fills the price text and button. onPurchasesLoaded leaves when the backend
 * is off, when "WALL_SHOW" is false, or when a purchase exists, clearing WALL_SHOW and returning a
 * SUB result in that last case. The close item also clears WALL_SHOW and logs an analytics event,
 * while Back is ignored.
 */
package it.wellelix.ui.intro;

import app.core.context.ActionHandler;

import billing.ActivityBase;
import common.WindowInsetsListener;

import insets.ViewInsets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;

import billing.ProductInfo;

import app.ui.ClickHandler;

import it.wellelix.R;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class WallActivity extends ActivityBase {
	public CircularProgressIndicator loadingIndicator;
	public CollapsingToolbarLayout collapsingToolbar;
	public AppCompatImageView backgroundImage;
	public NestedScrollView scrollView;
	public Button actionButton;
	public TextView priceText;
	public ActionHandler preferences;
	public ViewGroup contentContainer;
	public FirebaseAnalytics analytics;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wall);

		analytics = FirebaseAnalytics.getInstance(this);

		collapsingToolbar = findViewById(R.id.toolbarLayout);
		scrollView = findViewById(R.id.contentScrollView);
		backgroundImage = findViewById(R.id.backgroundImage);
		loadingIndicator = findViewById(R.id.progressIndicator);

		final MaterialToolbar materialToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(materialToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().applyCloseIndicator();
		}
		setTitle(null);

		preferences = new ActionHandler(this);
		contentContainer = findViewById(R.id.contentCard);
		actionButton = findViewById(R.id.action);
		actionButton.setOnClickListener(new ClickHandler(17, this));
		priceText = findViewById(R.id.price);

		findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		final View v = findViewById(android.R.id.content);
		ViewInsets.setOnApplyWindowInsetsListener(v, new WindowInsetsListener(5, this));

		// Hidden until onPurchasesLoaded fades them in.
		collapsingToolbar.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		backgroundImage.setVisibility(View.GONE);
	}

	@Override
	public final void onProductsLoaded(ArrayList list) {
		String price = null;
		boolean trial = false;
		ProductInfo productDetails;
		// Entries without an offer are skipped. Without a trial, the loop stops at the first
		// offered product; once offerType 2 is seen, trial stays true and the loop runs on, so
		// price ends as the last offered product's price. For example, [no offer, offerType 1 at
		// p1] gives p1 and false, while [offerType 2 at p1, offerType 1 at p2] gives p2 and true.
		for (int i = 0; i < list.size(); i++) {
			productDetails = (ProductInfo) list.get(i);
			if (productDetails.offer == null)
				continue;
			// offerType is boxed and unboxed by the comparison, so the null check must come first.
			if (productDetails.offerType != null && productDetails.offerType == 2)
				trial = true;
			price = productDetails.price;
			if (!trial)
				break;
		}
		Log.e("WallActivity", "wall price: " + price);
		Log.e("WallActivity", "wall trial: " + trial);
		// With no offered product, price stays null and the texts are left unchanged.
		if (price != null) {
			if (preferences.isBackendEnabled()) {
				// The chosen string takes the price as its format argument, in the default locale.
				priceText.setText(String.format(Locale.getDefault(), getString( trial ? R.string.wall_show : R.string.description), price));
				actionButton.setText(getString(trial ? R.string.wall_btn : R.string.purchase));
			}
			else {
				priceText.setText(price);
			}
		}
	}

	@Override
	public final void onPurchasesLoaded(boolean isPurchased, boolean isFree) {
		final ViewGroup progressContainer = findViewById(R.id.progress_container);
		progressContainer.setVisibility(preferences.isBackendEnabled() && WellelixApp.isInForeground ? View.VISIBLE : View.GONE);
		collapsingToolbar.setAlpha(0f);
		scrollView.setAlpha(0f);
		backgroundImage.setAlpha(0f);
		collapsingToolbar.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.VISIBLE);
		backgroundImage.setVisibility(View.VISIBLE);
		loadingIndicator.setVisibility(View.GONE);
		// Staggered starts at 200, 400 and 800 ms; the background image stops at alpha 0.2.
		collapsingToolbar.animate().alpha(1.0f).setStartDelay(200).setDuration(300);
		scrollView.animate().alpha(1.0f).setStartDelay(400).setDuration(500);
		backgroundImage.animate().alpha(0.2f).setStartDelay(800).setDuration(1000);
		// A disabled backend or a cleared WALL_SHOW (missing counts as true) leaves first, and a
		// purchase is checked last; otherwise the wall stays open.
		if (!preferences.isBackendEnabled())
			openMainActivity();
		else if (!((SharedPreferences) preferences.target).getBoolean("WALL_SHOW", true))
			openMainActivity();
		else if (isPurchased) {
			final SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
			// Cleared so later loads skip the wall.
			editor.putBoolean("WALL_SHOW", false);
			editor.apply();
			WellelixApp.followSystemTheme = true;
			final Intent intent = new Intent();
			intent.putExtra("SUB", true);
			// Set before openMainActivity calls finish(), so the result is in place when the
			// activity closes.
			setResult(RESULT_OK, intent);
			openMainActivity();
		}
	}

	public final void openMainActivity() {
		final Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// billing is not declared here; it comes from ActivityBase.
		billing.release();
	}

	@Override
	public final void onBackPressed() {
		// super is not called, so Back does not close this screen.
		Log.e("WallActivity", "onBackPressed: return");
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			final SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
			// Clearing WALL_SHOW makes a later onPurchasesLoaded leave at once.
			editor.putBoolean("WALL_SHOW", false);
			editor.apply();
			Bundle params = new Bundle();
			params.putString("trial", "trial_skip");
			analytics.logEvent("trial_skip", params);
			openMainActivity();
		}
		// Reached for every item, including home after MainActivity has been started.
		return super.onOptionsItemSelected(item);
	}
}
