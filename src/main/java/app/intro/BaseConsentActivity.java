/*
 * Builds the launch screen and runs its consent step. onCreate binds the views into
 * LaunchActivity's fields and wires the buttons, then either replays the stored choice at once or
 * shows the consent panel. Both buttons go through choose, and every path ends in
 * consentHelper.onConsentAcquired. Subclasses must be LaunchActivity, because this class casts
 * itself to it.
 */
package app.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.core.context.ActionHandler;
import app.tasks.AppCompatBaseActivity;
import it.wellelix.R;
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
        // Created before the stored consent is read below, since that read goes through its
        // target.
        preferences = new ActionHandler(this);
        // This cast fails for any subclass that is not a LaunchActivity.
        LaunchActivity ui = (LaunchActivity) this;
        setContentView(R.layout.activity_launch);
        ui.contentContainer = findViewById(R.id.launch_content);
        ui.splashImage = findViewById(R.id.launch_splash);
        ui.logoImage = findViewById(R.id.launch_logo);
        ui.statusText = findViewById(R.id.launch_status);
        ui.progressIndicator = findViewById(R.id.launch_progress);
        // The spinner keeps running while consent is handled; it is hidden only when the panel is
        // shown.
        ui.progressIndicator.setIndeterminate(true);
        ui.consentContainer = findViewById(R.id.launch_consent);
        ui.acceptButton = findViewById(R.id.launch_accept);
        ui.continueButton = findViewById(R.id.launch_continue);
        ui.privacyContainer = findViewById(R.id.launch_privacy);
        ui.privacyButton = findViewById(R.id.launch_privacy_button);
        View privacyText = findViewById(R.id.launch_privacy_text);
        ViewGroup consent = ui.consentContainer;

        // Built before the buttons are wired, because their clicks and the stored-consent path
        // both call it.
        ui.consentHelper = new ActionHandler(23, this);
        ui.acceptButton.setOnClickListener(v -> choose(true));
        ui.continueButton.setOnClickListener(v -> choose(false));
        // Each tap flips the privacy text between visible and gone.
        ui.privacyButton.setOnClickListener(v -> privacyText.setVisibility(privacyText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        SharedPreferences prefs = (SharedPreferences) preferences.target;
        // key_consent is not written in this class; a stored true skips the panel and passes on
        // the stored personalized choice, which defaults to false.
        if (prefs.getBoolean("key_consent", false)) {
            ui.consentHelper.onConsentAcquired(prefs.getBoolean("key_consent_personalized", false));
        } else {
            ui.progressIndicator.setVisibility(View.GONE);
            consent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the choice before passing it on; apply updates the in-memory preferences at once and
     * writes to disk asynchronously.
     */
    private void choose(boolean personalized) {
        ((SharedPreferences) preferences.target).edit().putBoolean("key_consent_personalized", personalized).apply();
        ((LaunchActivity) this).consentHelper.onConsentAcquired(personalized);
    }
}
