/*
 * Once the window gains focus, it opens OnBoardingActivity with no transition animation and
 * finishes itself, so this screen only passes the user straight through to onboarding.
 */
package it.wellelix.core.ads;

import android.content.Intent;

import app.tasks.AppCompatBaseActivity;

import it.wellelix.ui.intro.OnBoardingActivity;

public class AOAActivity extends AppCompatBaseActivity {

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }
}
