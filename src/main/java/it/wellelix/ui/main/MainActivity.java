/*
 * Runs the home screen: three side-by-side pages switched from a bottom bar or navigation rail, a
 * list whose items open an editor after the bars hide, long-press multi-select, item removal with
 * an undo snackbar, a create panel whose buttons may first show an interstitial ad, and an options
 * menu for deleting and settings. A few flags carry state between callbacks: isBottomBarShown and
 * isFabLocked tie item clicks and resumes together, isSelectionMode steers back presses, and
 * lastNavigationTime throttles tab switches. onResume rebuilds bar, fab and page alpha from the
 * selected tab. onWindowFocusChanged sets the page offsets once widths are known.
 */
package it.wellelix.ui.main;

import app.home.HomeActivityLogic;
import app.home.MainClickListener;
import app.home.AnimationEndListener;
import app.home.SnackbarCallback;

import app.ads.AdManager;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.list.SyncLoadingListener;
import app.list.ItemListener;
import app.list.ItemAdapter;
import app.list.SelectableAdapter;
import app.list.ListHelper;

import model.Ruppu;

import app.util.ItemUtils;

import app.dialog.CancelClickListener;
import app.dialog.ConfirmClickListener;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.SnackbarContentLayout;

import it.wellelix.R;
import it.wellelix.core.alarm.AlarmReceiver;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.ui.settings.SettingsActivity;

import it.wellelix.bridge.MultiplexHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.view.ViewCompat;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar.Anchor;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Home screen activity; it listens to its own create-panel buttons, sync progress, navigation
 * selection and the list's item, selection and check events.
 */
public class MainActivity extends HomeActivityLogic
        implements View.OnClickListener, SyncLoadingListener, OnItemSelectedListener, ItemActionListener, SelectionListener, ItemListener {

    /**
     * Zero, used both as the cleared reminder time and as the threshold that the pending-item
     * count must exceed for the filter menu item to show.
     */
    public static final int DEFAULT_VALUE = 0;

    public ListHelper listHelper;

    public MaterialCardView exitConfirmPanel;

    public TextView emptyText;

    public Button retryButton;

    public RecyclerView recyclerViewOne;

    public RecyclerView recyclerViewTwo;

    public RecyclerView recyclerViewThree;


    public NavigationView navigationView;

    public TextView selectedCountText;


    /**
     * When true, the next onResume leaves the fab where it is instead of animating it back in;
     * onResume clears it every time, so it affects one resume only.
     */
    public boolean isFabLocked;

    //---------------------------------- PAGES

    public ViewGroup firstPage;

    /**
     * The pages sit side by side: each is offset by (its index minus the selected tab's index)
     * times its width, set in onWindowFocusChanged and animated in p().
     */
    public ViewGroup secondPage;

    public ViewGroup thirdPage;


    public ViewGroup listContainer;

    public MaterialCardView toolbarContainer;

    public MaterialCardView selectionContainer;

    /**
     * Passed back into the bottom bar's layout params when selection mode ends; null is passed
     * there while selecting.
     */
    public CoordinatorLayout.Behavior scrollBehavior;

    /**
     * Faded to alpha 0 whenever a card closes; onResume reads an alpha above 0 as a sign that the
     * create panel was left open.
     */
    public View dimOverlay;


    //---------------------------------- OVERLAY PANEL
    public ViewGroup overlayFrame;

    public MaterialCardView expandedCard;

    public MaterialCardView expandedCardPanel;

    public ShapeableImageView thumbnailImage, avatarImage;

    public TextView subtitleText, titleText;


    public BottomNavigationView bottomNav;

    public NavigationRailView navRail;

    public ViewGroup leftPanel, rightPanel;

    public MaterialCardView primaryCard, secondaryCard;

    public FloatingActionButton fab;


    public ItemAdapter tagAdapter;

    /**
     * Long clicks toggle items in selectionController, and a back press in selection mode clears
     * it.
     */
    public SelectableAdapter selectionController, backupController;


    /**
     * The current time in millis makes the name unique per call unless two calls land in the same
     * millisecond. FileWriter truncates a file that already exists, and try-with-resources closes
     * the writer even when write throws; the IOException reaches the caller.
     */
    public static File writeBackupFile(MainActivity activity, String content) throws IOException {
        File file = new File(activity.getCacheDir(), "backup_" + System.currentTimeMillis() + ".wellelix");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        return file;
    }


    @Override
    public final void onItemClicked(Ruppu wellelix, int position, View view) {

        // A false flag means an earlier tap is already hiding the bars, so rapid taps open the
        // editor only once; onResume sets it back to true.
        if (!isBottomBarShown) return;

        isBottomBarShown = false;

        bottomNav.animate()
                .alpha(0f)
                .translationY(bottomNav.getHeight())
                .setDuration(100)
                .setInterpolator(new FastOutLinearInInterpolator());

        // With no rail (bottom-bar layout) the fab slides below the bar: a 160 px bar and 56 px
        // fab give 160 + 112 = 272 px. With the rail showing, it shrinks in place.
        if (navRail.getVisibility() == View.GONE) {
            fab.animate()
                    .alpha(0f)
                    .translationY(bottomNav.getHeight() + fab.getHeight() * 2)
                    .setDuration(100);
        } else {
            fab.animate()
                    .alpha(0f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(100);
        }

        appBarLayout.animate()
                .alpha(0f)
                .translationY(-appBarLayout.getHeight())
                .setDuration(100);

        // The 100 ms delay matches the hide animations, so the editor opens once the bars are
        // gone. The no-argument Handler uses the calling thread's looper, which is the main thread
        // for a click.
        new Handler().postDelayed(() ->
                        handleWellelixItemClick(wellelix, view),
                100
        );
    }


    /** Opens the tapped item's editor (the click above calls it). */
    public final void handleWellelixItemClick(Ruppu wellelix, View view) {
        // The tapped view is passed through unchanged, together with this activity and the item.
        app.home.SearchListener.openEditor(this, wellelix, view);
    }

    // Views and state other home classes use.
    public MaterialCardView deleteConfirmCard, exitConfirmCard;
    public View noteButton, locationButton, listButton, qrButton, appListButton, linkButton, contactButton, imageButton;
    public View contentView, primaryBar, secondaryBar;
    public ActivityOptionsCompat transitionOptions;
    public com.google.android.gms.auth.api.signin.GoogleSignInAccount account;

    /** Finds the create panel's buttons (this screen handles their clicks) and the drawer's targets. */
    @Override
    public void onContentChanged() {
        // Runs after setContentView, so the lookups below find views of the layout just set.
        super.onContentChanged();
        noteButton = findViewById(R.id.button_note);
        locationButton = findViewById(R.id.button_location);
        listButton = findViewById(R.id.button_list);
        qrButton = findViewById(R.id.button_qr);
        appListButton = findViewById(R.id.button_app_list);
        linkButton = findViewById(R.id.button_link);
        contactButton = findViewById(R.id.button_contact);
        imageButton = findViewById(R.id.button_image);
        // A button missing from the current layout is skipped; every button found routes its
        // clicks to onClick.
        for (View button : new View[]{noteButton, locationButton, listButton, qrButton, appListButton, linkButton, contactButton, imageButton}) {
            if (button != null) button.setOnClickListener(this);
        }
        contentView = findViewById(R.id.dim_view);
        selectionContainer = findViewById(R.id.selection_container);
        primaryBar = findViewById(R.id.account_card);
        secondaryBar = findViewById(R.id.account_panel);
        // Read on each content change; onResume shows the fab on the home tab only while this is
        // non-null.
        account = signin.GoogleSignInHelper.getLastSignedInAccount(this);
    }

    /** A create-panel button was tapped: the matching create screen opens (DispatchRunnable's default case). */
    public final void handlePanelAction(View view) {
        // run() is called directly rather than posted, so the action runs at once on the calling
        // thread.
        new app.tasks.DispatchRunnable(this, 26, view).run();
    }

    /**
     * Read by onBackPressed to decide whether a back press only clears the selection.
     */
    public boolean isSelectionMode;

    @Override
    public final void onSelectionModeChanged(boolean enabled) {
        isSelectionMode = enabled;
        // s1 is the bar showing now and s2 the bar to show: entering selection goes from the
        // toolbar to the selection bar, leaving goes the other way.
        View s1 = enabled ? toolbarContainer : selectionContainer;
        View s2 = enabled ? selectionContainer : toolbarContainer;
        // container transform from the visible bar to the other one
        MaterialContainerTransform set = new MaterialContainerTransform();
        set.X = s1;
        set.Y = s2;
        if (s2 != null) set.b(s2);
        set.C(new MaterialArcMotion());
        set.V = 0;
        set.w = 600L;
        set.x = new FastOutSlowInInterpolator();

        s1.setVisibility(View.GONE);
        s2.setVisibility(View.VISIBLE);

        // Scoping the transition to the decor view covers both bars wherever they sit in the
        // hierarchy.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

        TransitionManager.beginDelayedTransition(rootView, set);
        // While selecting, the fab cannot be clicked and shrinks after a 100 ms delay; on exit it
        // grows again at once.
        fab.setClickable(!enabled);
        fab.animate()
                .setStartDelay(enabled ? 100 : 0)
                .setDuration(200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .scaleX(enabled ? 0 : 1)
                .scaleY(enabled ? 0 : 1);

        // The rail's menu is indexed with the bottom bar's size, so the rail must have at least as
        // many items or getItem throws.
        for (int i = 0; i < bottomNav.getMenu().size(); i++) {
            bottomNav.getMenu().getItem(i).setEnabled(!enabled);
            navRail.getMenu().getItem(i).setEnabled(!enabled);
        }

        // Entering selection slides the bottom bar down by its own height and the rail left by
        // twice its width; leaving returns both to 0.
        bottomNav.animate()
                .translationY(enabled ? bottomNav.getHeight() : 0);

        navRail.animate()
                .translationX(enabled ? -navRail.getWidth() * 2 : 0);

        ViewGroup.LayoutParams layoutParams = bottomNav.getLayoutParams();
        // The cast requires the bottom bar's parent to be a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;

        params.b(enabled ? null : scrollBehavior);
    }


    public ViewGroup headerGroup, bodyFrame, footerGroup, overlayGroup, headerFrame, footerFrame, sideGroup, emptyStateGroup, contentGroup;

    public MenuItem deleteMenuItem, countMenuItem, filterMenuItem, selectAllMenuItem, shareSelectedMenuItem, deleteSelectedMenuItem;


    public MaterialButton actionButton;

    /**
     * Cleared by an item click while the bars hide; onResume sets it again.
     */
    public boolean isBottomBarShown;

    public final void tintMenuIcon(MenuItem appInfo) {
        Drawable icon = appInfo.getIcon();
        // The menu_icon color is kept at full alpha (255) when the item is enabled and dropped to
        // 55 of 255 when disabled.
        icon.setTint(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.menu_icon), appInfo.isEnabled() ? 255 : 55));
        appInfo.setIcon(icon);
    }

    /**
     * Replaced each time the delete action is chosen, so onDestroy acts only on the latest dialog.
     */
    public AlertDialog activeDialog;


    public Toolbar selectionToolbar, mainToolbar;

    /**
     * Holds the create-panel button whose click was held back while an interstitial showed; null
     * when the click went ahead directly.
     */
    public View pendingClickedView;

    public ActivityOptionsCompat resultHelper;

    @Override
    public final void onBackPressed() {

        // Each back press closes one layer, in this order: selection, expanded card, create panel,
        // secondary card. The activity finishes only when none is open.
        if (isSelectionMode) {
            // isSelectionMode is not reset here; it changes only in onSelectionModeChanged.
            selectionController.clearSelection();
            return;
        }

        // All closing branches fade the dim overlay over the same 210 ms.
        if (expandedCardPanel.getVisibility() == View.VISIBLE) {
            ItemUtils.swapCards(this, false, expandedCard, expandedCardPanel);
            dimOverlay.animate().alpha(0f).setDuration(210);
            return;
        }

        if (deleteConfirmCard.getVisibility() == View.VISIBLE) {
            ItemUtils.hideCard(this, false, fab, deleteConfirmCard);
            dimOverlay.animate().alpha(0f).setDuration(210);
            return;
        }

        if (secondaryCard.getVisibility() == View.VISIBLE) {
            ItemUtils.hideCard(this, false, fab, secondaryCard);
            dimOverlay.animate().alpha(0f).setDuration(210);
            return;
        }

        Log.e("MainActivity", "onBackPressed: ");
        // finish() below only logs after the superclass finishes.
        finish();
    }


    /**
     * Cleared at the start of each removal.
     */
    public boolean isUndoPending;

    /**
     * Fetched from the repository before any field of the passed item is changed.
     */
    public Ruppu lastRemovedItem;

    @Override
    public final void onItemOpened(Ruppu wellelix, int position) {
        // A pinned item is never removed this way; it stays in the list untouched.
        if (wellelix.isActive()) {
            Log.e("MainActivity", "onItemRemoved: this should not happen, but in case just abort deletion");
            return;
        }
        lastRemovedItem = itemRepository.findById(wellelix.getId());

        Ruppu originalCopy = itemRepository.findById(wellelix.getId());

        isUndoPending = false;

        // enable undo
        wellelix.setPendingDelete(true);
        // Removal time in epoch milliseconds.
        wellelix.setDeletedAt(System.currentTimeMillis());

        // Cancelling works only if the PendingIntent matches the scheduling one: same receiver
        // class and the item id as request code. Extras play no part in that match. Android 12 and
        // later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        wellelix.setReminderTime(DEFAULT_VALUE);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        Log.e("AlarmReminder", "setReminder: cancel reminder for item id " + wellelix.getId());
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("extra_item", wellelix.getId());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this, wellelix.getId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);

        String summary = "";
        StringBuilder builder = new StringBuilder();

        // Entry labels are joined with ", ": labels "milk" and "eggs" give "milk, eggs". Null
        // entries leave the summary empty.
        if (wellelix.getEntries() != null) {
            for (int i = 0; i < wellelix.getEntries().size(); i++) {
                builder.append(wellelix.getEntries().get(i).getLabel());

                if (i < wellelix.getEntries().size() - 1) {
                    builder.append(", ");
                }
            }

            summary = builder.toString();
        }

        // The summary has to be built first, because the entries are emptied and saved here.
        wellelix.setEntries(new ArrayList<>());
        itemRepository.save(wellelix);

        // Only a null title falls back to the summary; an empty title is used as it is.
        String name = wellelix.getTitle() != null ? wellelix.getTitle() : summary;

        // The device locale formats the message, with the name put into its placeholder.
        String message = String.format(Locale.getDefault(), getString(R.string.item_removed_message), name);

        View anchor;
        // With no rail the snackbar anchors to the fab; otherwise it anchors to the view with id
        // bottomNav, which may be null, a case handled below.
        if (navRail.getVisibility() == View.GONE) {
            anchor = fab;
        } else {
            anchor = findViewById(R.id.bottomNav);
        }

        // show undo Snack
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);

        // keep the snackbar anchored above the fab or the bottom bar
        Anchor previousAnchor = snackbar.l;
        // An earlier anchor listener stored on the snackbar, if any, is passed through its own
        // call before being replaced.
        if (previousAnchor != null) {
            previousAnchor.a();
        }
        // A listener exists only for a non-null anchor. It always follows attach-state changes and
        // follows layout only if the anchor is already laid out.
        Anchor anchorListener;
        if (anchor == null) {
            anchorListener = null;
        } else {
            anchorListener = new Anchor(snackbar, anchor);
            if (ViewCompat.isLaidOut(anchor)) {
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(anchorListener);
            }
            anchor.addOnAttachStateChangeListener(anchorListener);
        }
        snackbar.l = anchorListener;

        // The message text is set in the app font.
        SnackbarLayout snackbarView = snackbar.i;
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTypeface(ResourcesCompat.getFont(this, R.font.app_font));

        String undo = getString(R.string.undo_action_label);
        MainClickListener undoListener = new MainClickListener(this, 7);
        Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        // An empty undo label hides the action button and removes its click handler; otherwise the
        // button shows the label and wires the undo listener.
        if (!TextUtils.isEmpty(undo)) {
            snackbar.E = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(undo);
            actionView.setOnClickListener(new g3.n_2(snackbar, 0, undoListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.E = false;
        }

        // The callback gets the list position and the item. The callback list is created on first
        // use before this one is added.
        SnackbarCallback callback = new SnackbarCallback(this, position, wellelix);
        if (snackbar.u == null) {
            snackbar.u = new ArrayList<>();
        }
        snackbar.u.add(callback);
        snackbar.h();
    }


    @Override
    public final void onItemLongClicked(Ruppu wellelix, int position) {
        Log.e("MainActivity", "onItemLongClicked: " + position);
        // Toggled by both item id and list position.
        selectionController.toggleSelection(wellelix.getId(), position);
    }

    @Override
    public final void onSelectedListChanged(List list) {
        // The cast requires an ArrayList, otherwise it throws. Three selected items show "3", and
        // each title is then logged.
        ArrayList selected = (ArrayList) list;
        selectedCountText.setText(String.valueOf(selected.size()));
        Log.e("MainActivity", "selectedWellelixList: ----------------" + selected.size());
        for (Object item : selected) {
            Log.e("MainActivity", "selectedWellelixList: " + ((Ruppu) item).getTitle());
        }
        Log.e("MainActivity", "selectedWellelixList: ----------------");
    }


    @Override
    public final void finish() {
        super.finish();
        Log.e("MainActivity", "finish: ");
    }

    @Override
    public final void setSyncLoading(boolean show) {
        // The indicator shows only while sync is running.
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public CircularProgressIndicator progressIndicator;

    /**
     * Epoch time in ms of the last accepted tab switch; p() uses it to throttle switches.
     */
    public long lastNavigationTime;

    /**
     * Handles bottom-bar and rail selection. Returning false rejects the choice, so the bar keeps
     * its old item.
     */
    @Override
    public final boolean p(MenuItem item) {
        recyclerViewOne.f0(0);
        recyclerViewTwo.f0(0);
        recyclerViewThree.f0(0);
        // The app bar's elevation is reset to 0 on every call, including rejected ones.
        ViewCompat.setElevation(appBarLayout, 0);

        // Switches closer than 155 ms are dropped: after a switch at t=1000, a tap at 1150 (150
        // ms) is rejected and one at 1160 goes through.
        if (System.currentTimeMillis() - lastNavigationTime <= 155) {
            Log.e("MainActivity", "onNavigationItemSelected: too fast, don t click");
            // ignore transaction
            return false;
        }

        // No tab switch while the right panel is visible.
        if (rightPanel.getVisibility() == View.VISIBLE) return false;

        if (item.getItemId() == R.id.item_home) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.mainRecycler);

            lastNavigationTime = System.currentTimeMillis();


            // Only the first two pages are made visible here; the third page's visibility is never
            // changed in this method.
            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.VISIBLE);


            firstPage.animate().translationX(0).alpha(1).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());
            secondPage.animate().translationX(secondPage.getWidth()).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());
            fab.setVisibility(View.VISIBLE);

                    // setListener(null) is needed because ViewPropertyAnimator keeps a listener
                    // across animations; without it, the end listener set by the other tabs would
                    // run after this grow animation.
                    fab.animate().scaleX(1).scaleY(1).alpha(1).setDuration(135).setInterpolator(new AnticipateOvershootInterpolator()).setListener(null);

            thirdPage.animate().translationX(thirdPage.getWidth() * 2).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());


        } else if (item.getItemId() == R.id.item_setting) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.secondRecycler);

            lastNavigationTime = System.currentTimeMillis();


            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.VISIBLE);

            firstPage.animate().translationX(-firstPage.getWidth()).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());
            secondPage.animate().translationX(0).alpha(1).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());

            thirdPage.animate().translationX(thirdPage.getWidth()).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());

            fab.setVisibility(View.VISIBLE);
            // The second tab makes the fab visible before shrinking it; the third tab only shrinks
            // it.
            fab.animate().scaleX(0).scaleY(0).alpha(0).setDuration(135).setInterpolator(new DecelerateInterpolator()).setListener(new AnimationEndListener(this, 0));


        } else if (item.getItemId() == R.id.item_archived) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.thirdRecycler);

            lastNavigationTime = System.currentTimeMillis();


            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.VISIBLE);

            firstPage.animate().translationX(-firstPage.getWidth() * 2).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());
            secondPage.animate().translationX(-secondPage.getWidth()).alpha(0).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());

            thirdPage.animate().translationX(0).alpha(1).setDuration(270).setInterpolator(new FastOutSlowInInterpolator());

            fab.animate().scaleX(0).scaleY(0).alpha(0).setDuration(135).setInterpolator(new DecelerateInterpolator()).setListener(new AnimationEndListener(this, 1));
        }
        // The menu is rebuilt so onPrepareOptionsMenu recomputes the delete item for the new tab.
        invalidateOptionsMenu();
        // Keeps the rail's selection in step with the bottom bar's.
        navRail.setSelectedItemId(item.getItemId());
        return true;


    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("MainActivity", "PAUSE : " + isFinishing());
        // When finishing, the task is also removed from recents.
        if (isFinishing()) finishAndRemoveTask();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This static field holds the ready interstitial (see onClick), so it is dropped with the
        // activity.
        WellelixApp.analyticsTracker = null;

        if (activeDialog != null) activeDialog.d();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Ads are requested again on every resume.
        adHelper.loadNative();
        adHelper.loadInterstitial();
        adHelper.interstitialAd = new MultiplexHandler(22, this);

        // A secondary card left open is closed on return, with the overlay fading at the default
        // duration.
        if (secondaryCard.getVisibility() == View.VISIBLE) {
            ItemUtils.hideCard(this, false, fab, secondaryCard);
            dimOverlay.animate().alpha(0);

        }

        isBottomBarShown = true;

        // The tab is read from both the bottom bar and the rail, since either one may be the
        // navigation in use.
        boolean firstTab = bottomNav.getSelectedItemId() == R.id.item_home || navRail.getSelectedItemId() == R.id.item_home;
        boolean secondTab = bottomNav.getSelectedItemId() == R.id.item_setting || navRail.getSelectedItemId() == R.id.item_setting;
        boolean thirdTab = bottomNav.getSelectedItemId() == R.id.item_archived || navRail.getSelectedItemId() == R.id.item_archived;

        if (firstTab) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.mainRecycler);
            firstPage.setAlpha(1);
            secondPage.setAlpha(0);
            thirdPage.setAlpha(0);

            if (account != null) {
                fab.setVisibility(View.VISIBLE);
                fab.setScaleX(1);
                fab.setScaleY(1);
                fab.setAlpha(1);
            }

            // An overlay still dimmed on the home tab means the create panel was left open, so it
            // is closed.
            if (dimOverlay.getAlpha() > 0f) {
                ItemUtils.hideCard(this, false, fab, deleteConfirmCard);

                dimOverlay.animate().alpha(0f);
            }
        } else if (secondTab) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.secondRecycler);
            firstPage.setAlpha(0);
            secondPage.setAlpha(1);
            thirdPage.setAlpha(0);

            fab.setScaleX(0);
            fab.setScaleY(0);
            fab.setAlpha(0);
            fab.setVisibility(View.GONE);

        } else if (thirdTab) {

            appBarLayout.setLiftOnScrollTargetViewId(R.id.thirdRecycler);
            firstPage.setAlpha(0);
            secondPage.setAlpha(0);
            thirdPage.setAlpha(1);

            fab.setScaleX(0);
            fab.setScaleY(0);
            fab.setAlpha(0);
            fab.setVisibility(View.GONE);

        }

        // Brings back the bars that an item click hid before opening the editor.
        bottomNav.animate().translationY(0).alpha(1)
                .setDuration(400)
                .setInterpolator(new FastOutSlowInInterpolator());

        // While isFabLocked is set, the fab keeps its current state instead of being shown again.
        // The lock holds for the fresh start's first resume only: the reveal in
        // onWindowFocusChanged shows the fab then, and later resumes bring it back.
        if (!isFabLocked)
        fab.animate().translationY(0)
                .alpha(1f)
                .scaleY(1)
                .scaleX(1)
                .setDuration(400)
                .setInterpolator(new FastOutSlowInInterpolator());
        // Cleared after every check, so a set lock skips exactly one reveal.
        isFabLocked = false;

        appBarLayout.animate().translationY(0)
                .alpha(1f)
                .setDuration(400)
                .setInterpolator(new FastOutSlowInInterpolator());

        // Lets onPrepareOptionsMenu recompute the menu items for the restored tab.
        invalidateOptionsMenu();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Offsets are set here because getWidth() returns 0 before layout; by the time the window
        // gains focus the pages have real widths.
        boolean homeTab = bottomNav.getSelectedItemId() == R.id.item_home || navRail.getSelectedItemId() == R.id.item_home;
        boolean secondTab = bottomNav.getSelectedItemId() == R.id.item_setting || navRail.getSelectedItemId() == R.id.item_setting;
        boolean thirdTab = bottomNav.getSelectedItemId() == R.id.item_archived || navRail.getSelectedItemId() == R.id.item_archived;

        if (homeTab) {
            // On the home tab, if the fab is gone when focus arrives, hideCard runs on the right
            // panel with the fab passed in.
            if (fab.getVisibility() == View.GONE && hasFocus)
                ItemUtils.hideCard(this, false, fab, rightPanel);
            // With a width of 1080 the offsets are 0, 1080, 2160 on the home tab, -1080, 0, 1080
            // on the second and -2160, -1080, 0 on the third.
            firstPage.setTranslationX(0);
            secondPage.setTranslationX(secondPage.getWidth());
            thirdPage.setTranslationX(thirdPage.getWidth() * 2);
        } else if (secondTab) {

            firstPage.setTranslationX(-firstPage.getWidth());
            secondPage.setTranslationX(0);
            thirdPage.setTranslationX(thirdPage.getWidth());
        } else if (thirdTab) {
            firstPage.setTranslationX(-firstPage.getWidth() * 2);
            secondPage.setTranslationX(-secondPage.getWidth());
            thirdPage.setTranslationX(0);
        }
    }


    public View scrimView;

    public AppBarLayout appBarLayout;

    public AdManager adHelper;

    @Override
    public void onClick(View view) {
        Log.e("LOL", "onClick: " + view.getId());

        // show the interstitial first when one is ready; the click is resumed once it is closed
        if (WellelixApp.followSystemTheme) {
            // With this flag set no ad is shown and any stored ad is dropped; the click goes ahead
            // at once.
            WellelixApp.analyticsTracker = null;
            Log.e("AdMobHelper", "showInterstitial: user is subbed, do not show ads");
        } else if (!adHelper.nbuChecker.isNbuEnabled()) {
            Log.e("AdMobHelper", "showInterstitial: do not load or show interstitial, user is not NBU");
        } else if (WellelixApp.analyticsTracker != null) {
            Log.e("AdMobHelper", "showInterstitial: " + this);
            InterstitialAd interstitial = WellelixApp.analyticsTracker;
            WellelixApp.analyticsTracker = null;
            interstitial.b(this);
            pendingClickedView = view;
            return;
        }

        // Direct path: the next ad is requested, the panel closes, and the action runs after 210
        // ms, matching the overlay fade.
        pendingClickedView = null;
        adHelper.loadInterstitial();
        ItemUtils.hideCard(this, false, fab, deleteConfirmCard);
        dimOverlay.animate().alpha(0).setDuration(210);
        new Handler(getMainLooper())
                .postDelayed(() -> handlePanelAction(view), 210);
    }


    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);


        // The counter and filter items are taken from the navigation drawer's menu, not the
        // toolbar menu; onPrepareOptionsMenu decides later whether the filter shows.
        countMenuItem = navigationView.getMenu().findItem(R.id.counterAction);

        filterMenuItem = navigationView.getMenu().findItem(R.id.filterAction);
        filterMenuItem.setVisible(false);


        deleteMenuItem = menu.findItem(R.id.action_delete);

        // The delete icon is tinted with the on_surface color.
        Drawable drawable = deleteMenuItem.getIcon();
        drawable.setTint(ContextCompat.getColor(this, R.color.on_surface));
        deleteMenuItem.setIcon(drawable);


        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.A(getString(R.string.delete_entry_title));
            builder.w(getString(R.string.delete_entry_message_2));
            builder.x(getString(android.R.string.cancel), new CancelClickListener(2));
            String buttonLabel = getString(R.string.remove_action);
            ConfirmClickListener clickListener = new ConfirmClickListener(this, 2);
            // The remove label and its ConfirmClickListener are written straight into the
            // builder's alert params.
            AlertParams alertParams = builder.w;
            alertParams.g = buttonLabel;
            alertParams.h = clickListener;
            builder.v();
            // Stored before being shown, so onDestroy can reach it.
            activeDialog = builder.l();
            activeDialog.show();
        }

        if (item.getItemId() == R.id.settingsAction) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        // Both checks are independent, and the superclass handler always runs after them.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemCheckedChanged(Ruppu wellelix) {
        // The flag is flipped on the stored copy, not on the passed instance, and then saved
        // through updateWellelix.
        Ruppu stored = itemRepository.findById(wellelix.getId());
        // Reads the stored item, flips its active flag and saves that item through updateItem.
        stored.setActive(!stored.isActive());
        updateItem(stored);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        // Collects the items whose active flag is set from the inherited list; a null list would
        // throw here.
        List<Ruppu> selectedWellelixList = new ArrayList<>();
        for (Ruppu wellelix : (List<Ruppu>) list) {
            if (wellelix.isActive()) {
                selectedWellelixList.add(wellelix);
            }
        }

        boolean hasSelection = !selectedWellelixList.isEmpty();
        // Only the bottom bar's selection is checked here, not the rail's.
        boolean onSettingTab = bottomNav.getSelectedItemId() == R.id.item_setting;

        // Delete shows only on the setting tab and only when at least one item is active.
        deleteMenuItem.setVisible(onSettingTab && (hasSelection));

        // The filter shows only when the token store has no tokens and more than zero items are
        // pending.
        filterMenuItem.setVisible(tokenStore.getTokens().isEmpty() &&
                itemRepository.getPending().size() > DEFAULT_VALUE);
        // The title is the format label, a bullet, then the total count, for example the label
        // followed by "   •   12".
        countMenuItem.setTitle(getString(R.string.item_count_format) + "   •   " + itemRepository.getAll().size());

        ViewGroup rootView = findViewById(R.id.appBarLayout);

        // Animates the app bar's changes from the visibility updates above.
        TransitionManager.beginDelayedTransition(rootView);
        Log.e("MainActivity", "onPrepareOptionsMenu: " + onSettingTab);
        return super.onPrepareOptionsMenu(menu);
    }

}
