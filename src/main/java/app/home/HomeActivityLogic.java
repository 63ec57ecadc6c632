package app.home;

import app.base.BaseActivity;
import app.create.TouchDisabler;
import app.store.ItemStore;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.tasks.SyncBroadcastReceiver;

import i7e.iiiiiiiiii.iiiiiiiiiI.iiiiiiiiii;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.core.db.item.ItemViewModel;
import it.wellelix.core.db.label.LabelDaoImpl;
import it.wellelix.core.db.label.LabelRepository;
import it.wellelix.core.db.label.LabelViewModel;
import it.wellelix.ui.main.MainActivity;

import app.core.context.ActionHandler;
import app.ads.AdManager;
import app.debug.DebugLog;
import app.util.ItemUtils;
import app.layout.LayoutListener;
import app.list.SelectableAdapter;
import app.list.ItemAdapter;
import model.Ruppu;
import model.ItemTag;
import app.notification.BitmapCircles;
import app.notification.SwipeDeleteCallback;
import app.provider.VersionProvider;
import app.sort.SectionComparator;
import app.tags.TagSection;
import app.ui.ActionTouchListener;
import app.wellelix.dispatch.TaskDispatcher;

import app.player.tasks.B_2;
import app.player.tasks.H_2;
import it.wellelix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.common.api.ApiException;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.WorkInfo;

/**
 * Abstract because setSyncLoading is left to the subclass; onCreate, updateItemLists and
 * updateAccountUi cast this to MainActivity, so any other subclass fails there with a
 * ClassCastException.
 */
public abstract class HomeActivityLogic extends BaseActivity implements Observer {
    public static final int NO_ERROR = 0;

    /**
     * Holds the last list passed to updateItemLists, or the empty list onCreate sets before the
     * first observer update.
     */
    public List list;
    /**
     * Kept from onCreate so that later code can tell a fresh start (null) from a restore.
     */
    public Bundle savedState;
    /**
     * Set by MainDelayedAction case 0 to the sign-in dialog it shows, and checked in onDestroy; it
     * stays null until that dialog is first built.
     */
    public AlertDialog progressDialog;
    /**
     * Created in onCreate; it stores the sign-in token or an empty author, and onResume reads its
     * target as SharedPreferences for the sync flag.
     */
    public ActionHandler tokenStore;
    /**
     * Created once per instance, so registering it in onResume and unregistering it in onPause
     * always handle the same object.
     */
    public final SyncBroadcastReceiver syncReceiver = new SyncBroadcastReceiver(11, this);
    public LabelRepository labelRepository;
    public ItemRepository itemRepository;
    /**
     * Built in the constructor and attached in onCreate to the live label list.
     */
    public final MainActivityCallbacks labelObserver;

    public GoogleSignInClient signInClient;

    /**
     * Runs before onCreate. It hands S a StartActivityForResult contract paired with callback code
     * 2 and builds the label observer with code 3, so neither depends on any view.
     */
    public HomeActivityLogic() {
        StartActivityForResult contract = new StartActivityForResult();
        S(new MainActivityCallbacks(this, 2), contract);
        labelObserver = new MainActivityCallbacks(this, 3);
    }

    @Override
    public final void onEmptyCallback(boolean canViewEmpty, boolean inflateEmpty) {

    }

    /**
     * Observer callback registered in onCreate through observeActive(); the value is treated as a
     * raw List of items and rebuilt into every list on screen.
     */
    @Override
    public final void I(Object value) {
        updateItemLists((List) value);
    }

    /**
     * Unwraps a sign-in task. On ApiException it logs the status code and falls back to the guest
     * layout by passing null.
     */
    public final void handleSignInResult(Task task) {
        try {
            updateAccountUi((GoogleSignInAccount) task.getResult(ApiException.class));
        } catch (ApiException e) {
            Log.e("SIGN_IN", "signInResult:failed code = " + e.getStatusCode());
            updateAccountUi(null);
        }
    }

    /**
     * Rebuilds all three lists from one item list in a single pass. For example, if item A has
     * tags x and y, item B has tag x and the labels also include z, the sections become x:[A,B],
     * y:[A] and an empty z. Items whose isActive() is true also go into the second list, which
     * sets the badge numbers.
     */
    public final void updateItemLists(List list) {
        HashMap tags = new HashMap();
        this.list = list;
        ArrayList archived = new ArrayList();
        // The loop variable is cast per element, so a list holding anything other than Ruppu
        // throws ClassCastException here.
        for (Ruppu item : (List<Ruppu>) list) {
            // Null items and items with null tags are skipped before the isActive check, so they
            // never reach a section or the second list, though they still count in list.size()
            // below.
            if (item == null || item.getTags() == null) {
                continue;
            }
            List items;
            // A tag repeated on the same item adds that item to its section twice.
            for (ItemTag itemTag : (List<ItemTag>) item.getTags()) {
                // The map may hold a key with a null value, so a fresh list replaces it rather
                // than adding to null.
                if (tags.containsKey(itemTag.getKey())) {
                    items = (List) tags.get(itemTag.getKey());
                    if (items == null) {
                        items = new ArrayList();
                    }
                } else {
                    items = new ArrayList();
                }
                items.add(item);
                tags.put(itemTag.getKey(), items);
            }
            // Despite its name, the archived list collects the items whose isActive() is true; its
            // size drives the badges and the second recycler.
            if (item.isActive())
                archived.add(item);
        }
        ArrayList tagSections = new ArrayList();
        // HashMap order is arbitrary, so the sections are only ordered by the sort below.
        for (String k : (Set<String>) tags.keySet()) {
            List items = (List) tags.get(k);
            if (items != null) {
                TagSection tagSection = new TagSection(k);
                tagSection.items = items;
                tagSections.add(tagSection);
            }
        }
        // Labels that no current item uses still get a section, but one with no items, so every
        // known label stays visible.
        for (ItemTag tag : (ArrayList<ItemTag>) labelRepository.getAllLabels()) {
            if (!tags.containsKey(tag.getKey())) {
                TagSection tagSection = new TagSection(tag.getKey());
                tagSections.add(tagSection);
            }
        }
        // Sorting happens after the empty label sections are added, so those sections are placed
        // among the others rather than all at the end.
        Collections.sort(tagSections, new SectionComparator(8));
        MainActivity activity = (MainActivity) this;
        // The side group fades in only when there are no sections at all; the header and footer
        // groups below use the same rule for the full list and the second list.
        activity.sideGroup.animate().alpha(tagSections.size() == 0 ? 1.0f : 0.0f);
        activity.tagAdapter.submitList(tagSections);
        // A view cache one larger than the list keeps every row's view alive while scrolling; the
        // second recycler does the same with its list.
        activity.recyclerViewOne.setItemViewCacheSize(list.size() + 1);
        activity.headerGroup.animate().alpha(list.size() == 0 ? 1.0f : 0.0f);
        activity.selectionController.submitList(list);
        // A new layout listener is added on every update, so each rebuild registers one more
        // listener for the next layout pass.
        activity.recyclerViewOne.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, activity));
        activity.invalidateOptionsMenu();
        activity.footerGroup.animate().alpha(archived.size() == 0 ? 1.0f : 0.0f);
        // Archived count badge on the bottom navigation
        BadgeDrawable badge = activity.bottomNav.getOrCreateBadge();
        // Badge visibility and count follow the second list: with 3 such items the badge shows 3,
        // and with none it is hidden.
        Boolean hasArchived = archived.size() > 0;
        BadgeState badgeState = badge.y;
        badgeState.a.K = hasArchived;
        badgeState.b.K = hasArchived;
        badge.setVisible(hasArchived, false);
        int max = Math.max(0, archived.size());
        BadgeState.State currentState = badgeState.b;
        // The badge is redrawn only when the stored count differs, so repeated updates with the
        // same count skip the redraw.
        if (currentState.D != max) {
            badgeState.a.D = max;
            currentState.D = max;
            badge.w.d = true;
            badge.d();
            badge.f();
            badge.invalidateSelf();
        }
        // Same badge on the navigation rail
        BadgeDrawable badge2 = activity.navRail.getOrCreateBadge();
        // Repeats the bottom bar badge logic on the navigation rail, so both navigation widgets
        // always show the same count.
        Boolean hasArchived2 = archived.size() > 0;
        BadgeState badgeState2 = badge2.y;
        badgeState2.a.K = hasArchived2;
        badgeState2.b.K = hasArchived2;
        badge2.setVisible(hasArchived2, false);
        int max2 = Math.max(0, archived.size());
        BadgeState.State currentState2 = badgeState2.b;
        if (currentState2.D != max2) {
            badgeState2.a.D = max2;
            currentState2.D = max2;
            badge2.w.d = true;
            badge2.d();
            badge2.f();
            badge2.invalidateSelf();
        }
        activity.recyclerViewTwo.setItemViewCacheSize(archived.size() + 1);
        activity.backupController.submitList(archived);
        activity.invalidateOptionsMenu();
    }

    /**
     * Implemented by the subclass; onPause and onResume call it to show or clear the sync progress
     * state.
     */
    public abstract void setSyncLoading(boolean loading);

    /**
     * Keeps ItemStore in step with the active flag: active items are shown pinned and others removed.
     * The item is then written to the repository and rescheduled by id.
     */
    public final void updateItem(Ruppu item) {
        Log.e("HomeActivityLogic", "updateWellelix: ");
        if (item.isActive())
            ItemStore.save(this, item, false);
        else
            ItemStore.remove(this, item);
        // ItemStore is updated before the repository write, so the stored copy already matches the
        // active flag when observers fire.
        itemRepository.insert(item);
        ItemUtils.scheduleItem(this, item.getId());
    }

    /**
     * A null account selects the guest layout. The signed-in branch loads the same image source
     * twice, once for the avatar and once for the thumbnail, each through a BitmapCircles
     * transform.
     */
    public final void updateAccountUi(GoogleSignInAccount account) {
        if (account != null) {
            MainActivity activity = (MainActivity) this;
            activity.titleText.setText(account.y);
            B_2 picasso = B_2.d();
            H_2 request = new H_2(picasso, account.z);
            request.d(new BitmapCircles());
            request.c(activity.avatarImage, null);
            B_2 picasso2 = B_2.d();
            H_2 request2 = new H_2(picasso2, account.z);
            request2.d(new BitmapCircles());
            request2.c(activity.thumbnailImage, null);
            // Clearing the tint matters because the guest branch tints both images with
            // on_surface; without this, a loaded photo would stay tinted.
            activity.avatarImage.setImageTintList(null);
            activity.thumbnailImage.setImageTintList(null);
            activity.subtitleText.setText(account.x);
            activity.subtitleText.setVisibility(View.VISIBLE);
            // Listener code 1 collapses the card and then posts MainDelayedAction 2, which signs
            // out.
            activity.actionButton.setOnClickListener(new MainClickListener(activity, 1));
            activity.actionButton.setText(getString(R.string.sign_out));
            activity.actionButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_logout));
            TransitionManager.beginDelayedTransition(activity.expandedCardPanel);
            String token = account.w;
            // The token is saved on every signed-in update, including the one from onPostResume's
            // last-known account before the silent sign-in completes.
            tokenStore.saveTokenId(token);
        } else {
            MainActivity activity = (MainActivity) this;
            // The guest layout mirrors the signed-in one field by field, so both branches must
            // change together.
            activity.titleText.setText(getString(R.string.guest));
            activity.avatarImage.setImageResource(R.drawable.ic_account);
            activity.thumbnailImage.setImageResource(R.drawable.ic_account);
            activity.avatarImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.on_surface)));
            activity.thumbnailImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.on_surface)));
            activity.subtitleText.setVisibility(View.GONE);
            activity.subtitleText.setText(null);
            activity.actionButton.setText(getString(R.string.sign_in));
            activity.actionButton.setOnClickListener(new MainClickListener(activity, 0));
            activity.actionButton.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_login));
            TransitionManager.beginDelayedTransition(activity.expandedCardPanel);
            // Clears the stored author, then rebuilds the lists straight from the repository's
            // active items instead of waiting for the observer.
            tokenStore.saveAuthor("");
            updateItemLists(itemRepository.getActive());
        }
    }

    /**
     * The window feature, theme and shared element callbacks are set before super.onCreate and
     * setContentView, because Android rejects requestFeature once content has been added.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        iiiiiiiiii.iiiiiiiiii(this);
        setTheme(R.style.AppTheme);
        getWindow().requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);
        setEnterSharedElementCallback(new NullFilteringSharedElementCallback(0));
        setExitSharedElementCallback(new NullFilteringSharedElementCallback(1));
        // Every findViewById below depends on setContentView having run first.
        super.onCreate(savedInstanceState);
        Log.e("HomeActivityLogic", "is premium: " + WellelixApp.followSystemTheme);
        setContentView(R.layout.activity_main);
        // Starts with an empty list so that the list field is never null before the first observer
        // update.
        list = new ArrayList<>();
        new ArrayList<>();
        savedState = savedInstanceState;

        // tokenStore must exist before onPostResume and onResume, which both use it.
        tokenStore = new ActionHandler(this);

        // The remaining setup writes into MainActivity fields, so the adapters are created before
        // they are attached to the recyclers further down.
        MainActivity activity = (MainActivity) this;
        activity.adHelper = new AdManager(activity);
        activity.selectionController = new SelectableAdapter(activity);
        activity.backupController = new SelectableAdapter(activity);
        ItemAdapter adapter = new ItemAdapter(ItemAdapter.DEFAULT_DIFF);
        adapter.clickListener = activity;
        activity.tagAdapter = adapter;
        adapter.selectionListener = activity;
        activity.expandedCard = findViewById(R.id.account_card);
        activity.expandedCardPanel = findViewById(R.id.account_panel);
        activity.avatarImage = findViewById(R.id.account_avatar);
        activity.thumbnailImage = findViewById(R.id.account_thumbnail);
        activity.titleText = findViewById(R.id.account_title);
        activity.subtitleText = findViewById(R.id.account_subtitle);
        activity.scrimView = findViewById(R.id.scrim_view);
        activity.actionButton = findViewById(R.id.account_action);
        activity.navigationView = findViewById(R.id.navigation_view);
        activity.firstPage = findViewById(R.id.first_page);
        activity.secondPage = findViewById(R.id.second_page);
        activity.thirdPage = findViewById(R.id.third_page);
        activity.appBarLayout = findViewById(R.id.appBarLayout);
        activity.mainToolbar = findViewById(R.id.main_toolbar);
        activity.overlayGroup = findViewById(R.id.overlay_group);
        activity.headerGroup = findViewById(R.id.header_group);
        activity.footerGroup = findViewById(R.id.footer_group);
        activity.sideGroup = findViewById(R.id.side_group);
        activity.bottomNav = findViewById(R.id.bottomNav);
        activity.navRail = findViewById(R.id.nav_rail);
        activity.recyclerViewOne = findViewById(R.id.mainRecycler);
        activity.recyclerViewTwo = findViewById(R.id.secondRecycler);
        activity.fab = findViewById(R.id.fab);
        activity.deleteConfirmCard = findViewById(R.id.delete_confirm_card);
        activity.exitConfirmCard = findViewById(R.id.exit_confirm_card);
        activity.retryButton = findViewById(R.id.button_retry);
        activity.emptyText = findViewById(R.id.empty_text);
        activity.headerFrame = findViewById(R.id.header_frame);
        activity.bodyFrame = findViewById(R.id.body_frame);
        activity.toolbarContainer = findViewById(R.id.toolbar_container);
        activity.listContainer = findViewById(R.id.list_container);
        activity.footerFrame = findViewById(R.id.footer_frame);
        activity.overlayFrame = findViewById(R.id.overlay_frame);
        activity.leftPanel = findViewById(R.id.left_panel);
        activity.rightPanel = findViewById(R.id.right_panel);
        activity.dimOverlay = findViewById(R.id.dim_view);
        activity.recyclerViewThree = findViewById(R.id.thirdRecycler);
        activity.primaryCard = findViewById(R.id.primary_card);
        activity.secondaryCard = findViewById(R.id.secondary_card);
        activity.emptyStateGroup = findViewById(R.id.empty_state_group);
        activity.selectedCountText = findViewById(R.id.selected_count_text);
        activity.selectionToolbar = findViewById(R.id.selection_toolbar);
        new Handler(activity.getMainLooper());
        activity.progressIndicator = findViewById(R.id.sync_progress);
        activity.b0(activity.mainToolbar);
        activity.setTitle(null);
        // These groups start fully transparent; updateItemLists later fades each one to 1 or 0
        // according to its list.
        activity.headerGroup.setAlpha(0.0f);
        activity.footerGroup.setAlpha(0.0f);
        activity.sideGroup.setAlpha(0.0f);
        activity.dimOverlay.setAlpha(0.0f);
        activity.primaryCard.setCardBackgroundColor(DebugLog.resolveColor(2, activity));
        activity.expandedCard.setCardBackgroundColor(DebugLog.resolveColor(2, activity));
        activity.secondaryCard.setCardBackgroundColor(DebugLog.resolveColor(2, activity));
        activity.scrimView.setBackgroundColor(ContextCompat.getColor(activity, R.color.scrim));
        activity.dimOverlay.setBackgroundColor(ContextCompat.getColor(activity, R.color.dim_overlay));
        activity.bottomNav.setOnItemSelectedListener(activity);
        activity.navRail.setOnItemSelectedListener(new TaskDispatcher(20, activity));
        activity.headerFrame.setOnClickListener(activity);
        activity.bodyFrame.setOnClickListener(activity);
        activity.toolbarContainer.setOnClickListener(activity);
        activity.listContainer.setOnClickListener(activity);
        activity.footerFrame.setOnClickListener(activity);
        activity.overlayFrame.setOnClickListener(activity);
        activity.leftPanel.setOnClickListener(activity);
        activity.rightPanel.setOnClickListener(activity);
        activity.dimOverlay.setOnTouchListener(new ActionTouchListener(3, activity));
        activity.expandedCard.setOnClickListener(new MainClickListener(activity, 3));
        activity.navigationView.setNavigationItemSelectedListener(new MainMenuListener(activity));
        // Reads the default shared preferences file by its conventional name; the stored code is 0
        // on a first run.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        int lastVersionCode = prefs.getInt("key_current_version", 0); // 0 if first time now
        // Any stored code other than 902, including 0 on a first run, shows the changelog once;
        // the new code is saved at once, so this runs only once per install or upgrade.
        if (lastVersionCode != 902) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key_current_version", 902); // set new code
            editor.apply();
            // The changelog message is formatted into the empty-state text view.
            activity.emptyText.setText(String.format(Locale.getDefault(), getString(R.string.changelog_message), "rc-1.8898 (Build #902)"));
            // After 1000 ms, MainDelayedAction 1 opens the exit confirm card from the fab; the
            // retry button set just below closes it again and opens the changelog page.
            new Handler(activity.getMainLooper()).postDelayed(new MainDelayedAction(activity, 1), 1000);
        }
        activity.retryButton.setOnClickListener(new MainClickListener(activity, 4));

        activity.exitConfirmCard.setOnClickListener(new CardClickListener(0));
        activity.fab.setOnClickListener(new MainClickListener(activity, 5));
        activity.overlayGroup.setOnTouchListener(new TouchDisabler(2));
        activity.primaryCard.setOnClickListener(new MainClickListener(activity, 6));
        activity.expandedCardPanel.setOnClickListener(new CardClickListener(1));
        activity.expandedCardPanel.setClickable(false);
        activity.recyclerViewThree.setAdapter(activity.tagAdapter);
        activity.recyclerViewOne.setAdapter(activity.selectionController);
        activity.selectionController.selectionListener = activity;
        new ItemTouchHelper(new SwipeDeleteCallback(activity.selectionController, 1)).attachToRecyclerView(activity.recyclerViewOne);
        activity.scrollBehavior = ((CoordinatorLayout.LayoutParams) activity.bottomNav.getLayoutParams()).a;
        activity.recyclerViewTwo.setAdapter(activity.backupController);
        new ItemTouchHelper(new SwipeDeleteCallback(activity.backupController, 1)).attachToRecyclerView(activity.recyclerViewTwo);
        // Only on a fresh start (no saved state) is the overlay shown and the fab hidden and
        // locked; on a restore these views keep their layout defaults.
        if (savedState == null) {
            activity.overlayGroup.setVisibility(View.VISIBLE);
            activity.fab.setVisibility(View.GONE);
            activity.isFabLocked = true;
        }
        activity.emptyStateGroup.setOnClickListener(new MainClickListener(activity, 2));
        activity.selectAllMenuItem = activity.selectionToolbar.getMenu().findItem(R.id.menu_select_all);
        activity.deleteSelectedMenuItem = activity.selectionToolbar.getMenu().findItem(R.id.menu_selected_delete);
        activity.shareSelectedMenuItem = activity.selectionToolbar.getMenu().findItem(R.id.menu_selected_share);
        activity.selectionToolbar.setOnMenuItemClickListener(new MainMenuListener(activity));
        activity.tintMenuIcon(activity.selectAllMenuItem);
        activity.tintMenuIcon(activity.deleteSelectedMenuItem);

        // Layout flags let the content draw behind the system bars, and the insets listener
        // registered next then pads the views.
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new MainActivityCallbacks(this, 0));
        // ViewModelProvider keeps the ViewModel across configuration changes, so the repository
        // survives rotation.
        itemRepository = new ViewModelProvider(this).get(ItemViewModel.class).repository;
        itemRepository.observeActive().d(this, this);
        // The archived list and the labels have their own observers, built with callback code 1
        // and by the constructor.
        itemRepository.observeArchived().d(this, new MainActivityCallbacks(this, 1));
        labelRepository = new ViewModelProvider(this).get(LabelViewModel.class).repository;
        labelRepository.getAllLabelsLive().d(this, labelObserver);
        // Reads the WorkManager job list and blocks on get() until it arrives; the result is only
        // logged, and any failure is logged as well.
        try {
            Log.e("HomeActivityLogic", "onCreate: Worker state get ");
            List<WorkInfo> list = WorkManagerImpl.getInstance(this).getWorkInfos().get();
            Log.e("HomeActivityLogic", "onCreate: Worker info = " + list);
            for (WorkInfo states : list) {
                Log.e("HomeActivityLogic", "onCreate: Worker state = " + DebugLog.describeState(states.getState()));
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("HomeActivityLogic", "onCreate: Worker state err =  " + e.getLocalizedMessage());
        }
        new LabelDaoImpl(this, new VersionProvider(6));
    }

    /**
     * progressDialog is set only once the sign-in dialog has been shown, so the null check covers
     * activities that never opened it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AlertDialog alertDialog = progressDialog;
        if (alertDialog != null) {
            alertDialog.d();
        }
    }

    /**
     * setSyncLoading(false) clears the progress state before the receiver stops delivering sync
     * broadcasts.
     */
    @Override
    public void onPause() {
        super.onPause();
        setSyncLoading(false);
        // Unregistering needs the registration done in onResume; calling it without one throws
        // IllegalArgumentException.
        unregisterReceiver(syncReceiver);
    }

    /**
     * The sign-in client is rebuilt on each resume; until the first call, signInClient is null,
     * and MainDelayedAction case 2 depends on it.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Sign-in options with ID token and Drive file scope
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.E);
        gsoBuilder.scopes.add(GoogleSignInOptions.F);
        // Asks for an ID token for the app's web client id, on top of the default options, the two
        // added scopes and the Drive file scope.
        gsoBuilder.requestIdToken(getString(R.string.default_web_client_id));
        gsoBuilder.scopes.add(GoogleSignInOptions.G);
        gsoBuilder.requestScopes(new Scope(1, "https://www.googleapis.com/auth/drive.file"));

        signInClient = GoogleSignIn.getClient(this, gsoBuilder.build());

        // Shows the cached account right away, which may be null and so show the guest layout,
        // before the silent sign-in result arrives.
        updateAccountUi(GoogleSignIn.getLastSignedInAccount(this));
        // Callback code 0 receives the silent sign-in task, which can then update the UI again.
        signInClient.silentSignIn()
                .addOnCompleteListener(this, new MainActivityCallbacks(this, 0));
    }

    /**
     * Listens for the sync loading and loaded actions; onPause must undo this registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.wellelix.ACTION_SYNC_LOADING");
        filter.addAction("it.wellelix.ACTION_SYNC_LOADED");
        // The three-argument form with RECEIVER_EXPORTED exists only from API 33, so older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(syncReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(syncReceiver, filter);
        }
        // Restores the progress state from the stored sync flag, which defaults to false when it
        // is missing.
        setSyncLoading(((SharedPreferences) tokenStore.target).getBoolean("key_sync_state", false));
    }

}
