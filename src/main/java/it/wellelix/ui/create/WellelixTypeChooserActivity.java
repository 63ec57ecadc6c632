/*
 * Shows an overlay card from which the user picks which kind of item to create, and each option
 * opens the matching create activity. An intent action such as "action_note" or "action_qr" skips
 * the choice: it starts that activity at once and calls finish. Only seven action strings are
 * recognized, so the app list screen can be reached only by clicking. finish is overridden to
 * animate the card and the dim overlay out. The activity itself is closed through superFinish,
 * which finishWithoutAnimation makes reachable from outside this class.
 */
package it.wellelix.ui.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import app.tasks.k_2;

import it.wellelix.R;

import n.d_2;

public class WellelixTypeChooserActivity extends k_2 implements View.OnClickListener {
    public MaterialCardView typeCard;
    public View dimOverlay;
    public ViewGroup noteOption;
    public ViewGroup locationOption;
    public ViewGroup listOption;
    public ViewGroup qrOption;
    public ViewGroup appListOption;
    public ViewGroup linkOption;

    public ViewGroup contactOption;
    public ViewGroup imageOption;

    // Finishes without running the exit animation of finish()
    public static void finishWithoutAnimation(WellelixTypeChooserActivity activity) {
        activity.superFinish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellelix_type_chooser);
        // Passing 0, 0 turns off the window transition, so the card slide and overlay fade are the
        // only motion.
        overridePendingTransition(0, 0);

        typeCard = findViewById(R.id.typeCard);
        typeCard.setAlpha(0f);
        // The card starts invisible and _26sdp lower, then moves up to its place while fading in.
        typeCard.setTranslationY(this.getResources().getDimension(R.dimen._26sdp));
        typeCard.animate().translationY(0f).alpha(1f);

        dimOverlay = findViewById(R.id.dimOverlay);
        dimOverlay.setBackgroundColor(Color.BLACK);
        dimOverlay.setAlpha(0f);
        // The overlay fades from transparent black to 70% opacity.
        dimOverlay.animate().alpha(0.7f);

        noteOption = findViewById(R.id.noteOption);
        locationOption = findViewById(R.id.locationOption);
        listOption = findViewById(R.id.listOption);
        qrOption = findViewById(R.id.qrOption);

        appListOption = findViewById(R.id.appListOption);
        linkOption = findViewById(R.id.linkOption);
        contactOption = findViewById(R.id.contactOption);
        imageOption = findViewById(R.id.imageOption);

        noteOption.setOnClickListener(this);
        locationOption.setOnClickListener(this);
        listOption.setOnClickListener(this);
        qrOption.setOnClickListener(this);
        appListOption.setOnClickListener(this);
        linkOption.setOnClickListener(this);
        contactOption.setOnClickListener(this);
        imageOption.setOnClickListener(this);

        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        Log.e("WellelixTypeChooserActivit", "onCreate: intent = " + getIntent());
        // Action strings are compared one by one. An unknown action, or no action at all, leaves
        // the chooser open.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("action_note")) {
                startActivity(new Intent(this, CreateNoteActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_list")) {
                startActivity(new Intent(this, CreateListActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_location")) {
                startActivity(new Intent(this, CreateLocationActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_qr")) {
                startActivity(new Intent(this, CreateQrActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_link")) {
                startActivity(new Intent(this, CreateLinkActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_contact")) {
                startActivity(new Intent(this, CreateContactActivity.class));
                finish();
            }else if (getIntent().getAction().equals("action_image")) {
                startActivity(new Intent(this, CreateImageActivity.class));
                finish();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The card is hidden while the window has no focus, for example while a dialog covers it.
        typeCard.animate().alpha(hasFocus ? 1f : 0f);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If the window still has focus when pausing, the chooser closes itself.
        if (hasWindowFocus())
            finish();
    }

    /**
     * Does not call super.finish: it only plays the reverse of the entry animation, and the
     * listener on the card animation takes over when that ends.
     */
    @Override
    public final void finish() {
        overridePendingTransition(0, 0);
        dimOverlay.animate().alpha(0f);
        typeCard.animate().translationY(this.getResources().getDimension(R.dimen._26sdp))
                .alpha(0f)
                .setListener(new d_2(14, this));
    }

    @Override
    public void onClick(View v) {
        // The ids are checked in order, and the last match wins. If no option matches, the click
        // is ignored. The chooser does not call finish here.
        Class<?> nextClass = null;
        if (v.getId() == noteOption.getId()) nextClass = CreateNoteActivity.class;
        if (v.getId() == locationOption.getId()) nextClass = CreateLocationActivity.class;
        if (v.getId() == listOption.getId()) nextClass = CreateListActivity.class;
        if (v.getId() == qrOption.getId()) nextClass = CreateQrActivity.class;
        if (v.getId() == appListOption.getId()) nextClass = CreateAppListActivity.class;
        if (v.getId() == linkOption.getId()) nextClass = CreateLinkActivity.class;
        if (v.getId() == contactOption.getId()) nextClass = CreateContactActivity.class;
        if (v.getId() == imageOption.getId()) nextClass = CreateImageActivity.class;

        if (nextClass == null) return;
        startActivity(new Intent(this, nextClass));
    }

    private void superFinish() {
        super.finish();
    }
}
