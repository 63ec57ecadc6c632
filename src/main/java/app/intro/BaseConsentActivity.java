package app.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.context.ActionHandler;
import app.tasks.AppCompatBaseActivity;
import it.wellelix.ui.intro.LaunchActivity;

/**
 * The launcher's consent step. A stored consent (key_consent) goes on at once with the stored choice;
 * otherwise the consent panel asks: accept (personalized ads) or continue without personalization.
 * Either way ActionHandler.onConsentAcquired stores key_consent and calls proceedToApp, which decides
 * whether the app may go on.
 */
public abstract class BaseConsentActivity extends AppCompatBaseActivity {
    /** Settings: ActionHandler over the default shared preferences. */
    public ActionHandler preferences;

    public abstract void proceedToApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new ActionHandler(this);
        LaunchActivity ui = (LaunchActivity) this;
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        ui.contentContainer = root;
        ui.splashImage = new AppCompatImageView(this);
        ui.splashImage.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ui.logoImage = new AppCompatImageView(this);
        ui.logoImage.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ui.statusText = new TextView(this);
        ui.progressIndicator = new LinearProgressIndicator(this);
        ui.progressIndicator.setIndeterminate(true);
        LinearLayout consent = new LinearLayout(this);
        consent.setOrientation(LinearLayout.VERTICAL);
        consent.setVisibility(View.GONE);
        ui.consentContainer = consent;
        TextView message = new TextView(this);
        message.setText("We use your data to show ads. Accept personalized ads, or continue with non-personalized ads.");
        ui.acceptButton = new Button(this);
        ui.acceptButton.setText("Accept");
        ui.continueButton = new MaterialButton(this);
        ui.continueButton.setText("Continue without personalization");
        LinearLayout privacy = new LinearLayout(this);
        privacy.setOrientation(LinearLayout.VERTICAL);
        ui.privacyContainer = privacy;
        ui.privacyButton = new MaterialButton(this);
        ui.privacyButton.setText("Privacy");
        TextView privacyText = new TextView(this);
        privacyText.setText("Your notes stay on this device unless you turn on sync or Drive backup.");
        privacyText.setVisibility(View.GONE);
        privacy.addView(ui.privacyButton);
        privacy.addView(privacyText);
        consent.addView(message);
        consent.addView(ui.acceptButton);
        consent.addView(ui.continueButton);
        consent.addView(privacy);
        root.addView(ui.splashImage);
        root.addView(ui.logoImage);
        root.addView(ui.statusText);
        root.addView(ui.progressIndicator);
        root.addView(consent);
        setContentView(root, new ViewGroup.LayoutParams(-1, -1));

        ui.consentHelper = new ActionHandler(23, this);
        ui.acceptButton.setOnClickListener(v -> choose(true));
        ui.continueButton.setOnClickListener(v -> choose(false));
        ui.privacyButton.setOnClickListener(v -> privacyText.setVisibility(privacyText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        ui.splashImage.setVisibility(View.GONE);
        SharedPreferences prefs = (SharedPreferences) preferences.target;
        if (prefs.getBoolean("key_consent", false)) {
            ui.consentHelper.onConsentAcquired(prefs.getBoolean("key_consent_personalized", false));
        } else {
            ui.progressIndicator.setVisibility(View.GONE);
            consent.setVisibility(View.VISIBLE);
        }
    }

    private void choose(boolean personalized) {
        ((SharedPreferences) preferences.target).edit().putBoolean("key_consent_personalized", personalized).apply();
        ((LaunchActivity) this).consentHelper.onConsentAcquired(personalized);
    }
}
