/*
 * Shows the first-launch intro: four page views, a title text filled from four string resources,
 * and a dot indicator layout. While the activity is in the foreground, a timer runs a task built
 * with this activity every three seconds. If the "key_intro" preference is already true, it starts
 * NotificationPermissionActivity without animation and finishes. The start button's click handler
 * and the content view's insets listener also receive this activity, and the timer exists only
 * between onResume and onPause.
 */
package it.wellelix.ui.intro;

import app.core.context.ActionHandler;

import util.ColorBlender;

import common.WindowInsetsListener;

import insets.ViewInsets;

import app.intro.UiThreadTimerTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.tasks.AppCompatBaseActivity;

import app.ui.ClickHandler;

import it.wellelix.R;

import java.util.Timer;

/** first launch welcome screen */
public class OnBoardingActivity extends AppCompatBaseActivity {
    /**
     * Wraps this activity; its target is cast to SharedPreferences each time the "key_intro" flag
     * is read or written.
     */
    public ActionHandler preferences;
    public TextView slideTitle;
    public String[] slideTitles;
    /**
     * onCreate shows slideTitles[0] through this index, which starts at 0.
     */
    public int currentSlide = 0;
    /**
     * Non-null only between onResume and onPause.
     */
    public Timer slideTimer;
    public Vibrator vibrator;
    public LinearLayoutCompat indicatorLayout;
    public ViewGroup firstPageView, secondPageView, thirdPageView, fourthPageView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        preferences = new ActionHandler(this);
        // intro already seen: open the notification permission screen
        final boolean introSeen = ((SharedPreferences) preferences.target).getBoolean("key_intro", false);
        if (introSeen) {
            SharedPreferences.Editor editor = ((SharedPreferences) preferences.target).edit();
            editor.putBoolean("key_intro", true);
            editor.apply();

            Intent intent = new Intent(this, NotificationPermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // finish() does not end onCreate, so the view setup below still runs on this path.
            finish();
        }

        findViewById(R.id.getStart).setOnClickListener(new ClickHandler(16, this));

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        indicatorLayout = findViewById(R.id.dots);

        firstPageView = findViewById(R.id.layout_intro1);
        secondPageView = findViewById(R.id.layout_intro2);
        thirdPageView = findViewById(R.id.layout_intro3);
        fourthPageView = findViewById(R.id.layout_intro4);

        // titles
        slideTitles = new String[] {
                getString(R.string.intro_slide1_title),
                getString(R.string.intro_slide2_title),
                getString(R.string.intro_slide3_title),
                getString(R.string.intro_slide4_title)
        };
        slideTitle = findViewById(R.id.intro_title);
        slideTitle.setText(slideTitles[currentSlide]);

        // bar background alpha
        findViewById(R.id.slideBottomBar).setBackgroundColor(ColorBlender.withAlpha(getColor(R.color.primary_window),100));
        findViewById(R.id.bottom_overlay).setBackgroundColor(ColorBlender.withAlpha(getColor(R.color.primary_window),200));

        // Lets the content draw behind the status and navigation bars; the insets listener
        // attached below receives the window insets for this view.
        findViewById(android.R.id.content).setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        final View v = findViewById(android.R.id.content);
        ViewInsets.setOnApplyWindowInsetsListener(v, new WindowInsetsListener(4, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A cancelled Timer cannot schedule again, so each resume creates a new one.
        slideTimer = new Timer();
        Log.e("ONBO", "resume run: ");
        // The timer calls the task at once and then every 3000 ms.
        slideTimer.schedule(new UiThreadTimerTask(this),0, 3000);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("ONBO", "stop run: ");
        // Stops all scheduled runs; nulling the field leaves onResume to create the next timer.
        slideTimer.cancel();
        slideTimer = null;
    }
}
