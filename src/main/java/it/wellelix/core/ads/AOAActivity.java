package it.wellelix.core.ads;

import android.content.Intent;

import app.tasks.AppCompatBaseActivity;

import it.wellelix.ui.intro.OnBoardingActivity;

public class AOAActivity extends AppCompatBaseActivity {

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            // 65536 is FLAG_ACTIVITY_NO_ANIMATION, so the switch to onboarding shows no
            // transition.
            intent.addFlags(65536);
            startActivity(intent);
            finish();
        }
    }
}
