/*
 * Runs the onboarding stepper and, on Android 13 and later, asks for the notification permission
 * through an extra action step. Each resume rebuilds the steps, choosing four or five from the
 * current permission state, then either fades the stepper in or, when "key_intro" is true, jumps
 * to completion. The stepper calls back into onStepAction, which opens the permission prompt or
 * the app's settings page through two result launchers, and onStepsCompleted, which stores
 * "key_intro" as true and starts a colour animation. While the permission is missing, "key_intro"
 * is reset to false, so the action step comes back.
 */
package it.wellelix.ui.intro;

import app.core.context.ActionHandler;

import compat.AppThemeHolder;
import compat.ColorResolver;

import listeners.StepperListener;

import app.intro.StepperResultListener;

import app.handlers.AnimationUpdateHandler;

import androidx.activity.result.ActivityResultLauncher;

import contracts.RequestPermissionContract;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import steps.Step;

import app.tasks.AppCompatBaseActivity;

import app.util.ItemUtils;

import it.wellelix.R;
import it.wellelix.core.stepper.Stepper;

public class StepperActivity extends AppCompatBaseActivity implements StepperListener {
    public Stepper stepper;
    public ActionHandler preferences;
    public ViewGroup contentContainer;
    public AppCompatImageView primaryIcon;
    public AppCompatImageView secondaryIcon;
    public TextView statusText;
    public boolean accountOpened;

    /**
     * Field initializers run at construction, so both launchers exist before onCreate; each gets
     * its own StepperResultListener, built with 0 here and 1 for settingsLauncher.
     */
    public final ActivityResultLauncher permissionLauncher = registerResult(
            new StepperResultListener(this, 0) , new RequestPermissionContract(0));

    public final ActivityResultLauncher settingsLauncher = registerResult(
            new StepperResultListener(this, 1), new StartActivityForResult());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stepper);

        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        preferences = new ActionHandler(this);

        stepper = findViewById(R.id.stepper);
        contentContainer = findViewById(R.id.action_optional_container);
        primaryIcon = findViewById(R.id.leading_icon);
        secondaryIcon = findViewById(R.id.trailing_icon);
        statusText = findViewById(R.id.status_text);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the settings screen re-checks the permission
        // and rebuilds the steps.
        showSteps();
    }

    public final void showSteps() {
        contentContainer.setVisibility(View.VISIBLE);
        // Made visible at alpha 0 so the animations further down can fade them in.
        contentContainer.setAlpha(0f);
        stepper.setVisibility(View.VISIBLE);
        stepper.setAlpha(0f);

        Step step1 = new Step(getString(R.string.stepper_1_heading),getString(R.string.stepper_1_summary));
        step1.layoutRes = R.layout.onboarding_1_offline_first;
        Step step2 = new Step(getString(R.string.stepper_2_heading),getString(R.string.stepper_2_summary));
        step2.layoutRes = R.layout.onboarding_2_no_ads;
        Step step3 = new Step(getString(R.string.stepper_3_heading),getString(R.string.stepper_3_summary));
        step3.layoutRes = R.layout.onboarding_3_auto_list;
        Step step4 = new Step(getString(R.string.stepper_4_heading),getString(R.string.stepper_4_summary));
        step4.layoutRes = R.layout.onboarding_4_password_reset;
        Step step5 = new Step(getString(R.string.stepper_5_title), getString(R.string.stepper_5_summary));
        // The only step here with hasAction set, and it is added only when the permission is
        // missing.
        step5.hasAction = true;
        step5.layoutRes = R.layout.onboarding_noti_1;

        //  notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final int permissionCheck = AppThemeHolder.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            //  permission already granted
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Granted: the permission step is left out and key_intro keeps whatever value it
                // had.
                stepper.setSteps(step1, step2, step3, step4);
            }
            //  permission denied before
            else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
                editor.putBoolean("key_intro", false);
                editor.apply();
                Log.e("StepperActivity", "request rationale: ");
                // Same steps as the branch below, with the permission step first; the two differ
                // only in the log line.
                stepper.setSteps(step5, step1, step2, step3, step4);
            }
            //  permission not granted and no rationale to show
            else {
                SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
                editor.putBoolean("key_intro", false);
                editor.apply();
                Log.e("StepperActivity", "request not rationale: ");
                stepper.setSteps(step5, step1, step2, step3, step4);
            }
        } else {
            stepper.setSteps(step1, step2, step3, step4);
        }

        stepper.setOnStepperListener(this);

        // apply() updates the in-memory preferences at once, so on API 33+ without the permission
        // this reads the false just written, and a returning user is still shown the permission
        // step. With the permission granted, or below API 33, a stored true goes straight to
        // onStepsCompleted.
        final boolean introSeen = ((SharedPreferences) preferences.target).getBoolean("key_intro", false);
        if (introSeen) {
            onStepsCompleted();
            // Returns before the fade-ins, so the stepper and container stay at alpha 0.
            return;
        }

        stepper.animate().setStartDelay(300L).alpha(1.0f);
        contentContainer.animate().setStartDelay(300L).alpha(1.0f);
        // When the leading icon is GONE, the icon animation and the status text fade are skipped.
        if (primaryIcon.getVisibility() == View.GONE)
            return;
        ItemUtils.animateIcons(this, secondaryIcon, primaryIcon);
        statusText.animate().alpha(1.0f);
    }

    /** stepper finished */
    @Override
    public final void onStepsCompleted() {
        // Stored first, so a later showSteps completes at once unless the permission check resets
        // the flag.
        final SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
        editor.putBoolean("key_intro", true);
        editor.apply();

        setTheme(R.style.AppThemeFadeTransition);

        // color transition
        final int colorFrom = ColorResolver.resolve(this, R.color.surface);
        final int colorTo = ColorResolver.resolve(this, R.color.surface_accent);
        // ArgbEvaluator blends each colour channel separately from surface to surface_accent over
        // 300 ms; each frame goes to AnimationUpdateHandler along with the final colour.
        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(new AnimationUpdateHandler(this, colorTo, 1));
        colorAnimation.start();
    }

    /** action of the notification permission step */
    @Override
    public final void onStepAction() {
        // Below API 33 the call does nothing, and the action step is never added there either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           // shouldShowRequestPermissionRationale is true after the user has denied the request
           // once, so that case opens the app's system details page instead of prompting again.
           if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                //  go to settings
                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI with this app's package name selects which app's details
                // page opens.
                final Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                settingsLauncher.launch(intent);
            } else {
                //  prompt user
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
