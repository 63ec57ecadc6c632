/*
 * Lets the user pick up to eight apps for an item. The slot adapter's list is padded to eight
 * entries: entries with a package name are filled slots, and entries with a null package name are
 * empty. tryAddApp and onItemRemoved keep the filled entries in front of the empty ones. savedApps
 * is rebuilt from the filled entries only; it is written into the item on save and into the
 * instance state, and compared in serialized form with lastSavedApps to decide whether a discard
 * dialog is pending. refreshSaveButton also debounces saveTask by 300 ms on a single handler.
 */
package it.wellelix.ui.edit;

import app.core.context.ActionHandler;

import model.AppListEntry;
import model.Ruppu;

import apps.AppInfo;
import apps.FastScrollHelper;
import apps.SlotDragCallback;

import app.handlers.ItemEditActivity;

import androidx.lifecycle.ViewModelProvider;

import app.wellelix.dispatch.TaskDispatcher;

import util.ColorUtils;

import app.store.Presenter;

import app.player.tasks.PlayerTask;

import touchhelper.SwipeTouchHelper;

import lifecycle.ViewModelOwner;

import applist.AppIconListener;
import applist.AppSlotListener;
import app.list.AppListAdapter;
import applist.SlotAdapter;

import app.util.ItemUtils;

import billing.BillingState;

import contracts.RequestPermissionContract;

import androidx.activity.result.ActivityResultLauncher;

import loaders.PackageQuery;

import results.ResultCallback;

import widgets.MessageBar;

import it.wellelix.R;
import it.wellelix.core.db.item.ItemViewModel;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.auth.k_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Receives slot events from SlotAdapter and icon clicks from the app lists through the two
 * listener interfaces it implements.
 */
public class EditAppListActivity extends ItemEditActivity implements AppSlotListener, AppIconListener {
    /**
     * Created in the constructor and passed in setupViews to the installed-apps adapter and the
     * saved-apps adapter respectively.
     */
    public final                ActionHandler              allAppsHandler;
    public final                TaskDispatcher             savedAppsTask;
    public ViewGroup                          listContainer;
    public ShapeableImageView                 selectedIcon;
    public Bitmap                             iconBitmap;
    public RecyclerView slotRecycler;
    public SlotAdapter slotAdapter;
    /**
     * Serialized form of the item's apps as bound, taken before padding, used as the baseline for
     * change detection.
     */
    public String                     lastSavedApps;
    /**
     * Holds only the filled entries after each refresh; between setItems and the next refresh it
     * may still be the padded list.
     */
    public List savedApps = new ArrayList();
    public final PlayerTask saveTask;
    public ActivityResultLauncher             launcher;
    public MaterialCardView                   pickerCard;
    // One handler, so that a pending save can be replaced by the next one
    private final Handler saveHandler = new Handler(Looper.getMainLooper());

    public EditAppListActivity() {
        ActionHandler friendlyHandler = new ActionHandler(24, this);
        this.allAppsHandler = friendlyHandler;
        TaskDispatcher friendlyTask = new TaskDispatcher(19, this);
        this.savedAppsTask = friendlyTask;
        this.saveTask = new PlayerTask(6, this);
    }

    public final void refreshSaveButton() {
        ArrayList arrayList = new ArrayList();
        // Filters out empty slots, so savedApps never holds a placeholder after this point.
        for (AppListEntry appListEntry : (List<AppListEntry>) this.slotAdapter.items) {
            if (appListEntry.getPackageName() != null) {
                arrayList.add(appListEntry);
            }
        }
        this.savedApps = arrayList;
        StringBuilder sb = new StringBuilder("updateButton: list size ");
        sb.append(this.savedApps.size());
        Log.e("ShortCutActivity", sb.toString());
        String serialized = ItemUtils.serialize(this.savedApps);
        // Pending when the list is non-empty and either differs from the baseline or editFlag or
        // alarmChanged is set, or whenever hasChanges is set. Example: a baseline of [A] and a
        // list of [A, B] serialize differently, so the flag is set; removing every app leaves only
        // hasChanges able to set it.
        setDiscardDialogPending(!this.savedApps.isEmpty() && !serialized.equals(this.lastSavedApps) || !this.savedApps.isEmpty() && this.editFlag || !this.savedApps.isEmpty() && this.alarmChanged || this.hasChanges);
        Handler handler = this.saveHandler;
        // Removing before posting debounces the save: three calls within 300 ms run saveTask once,
        // 300 ms after the last call.
        handler.removeCallbacks(this.saveTask);
        handler.postDelayed(this.saveTask, 300L);
    }

    /**
     * Returns false and leaves the slots untouched when eight apps are already filled or when the
     * package is already present; otherwise it writes the entry into the first empty slot and
     * returns true.
     */
    public final boolean tryAddApp(AppListEntry appListEntry) {
        String string;
        boolean duplicate;
        int count = 0;
        Iterator it = this.slotAdapter.items.iterator();
        while (it.hasNext()) {
            if (((AppListEntry) it.next()).getPackageName() != null) {
                count++;
            }
        }
        if (count == 8) {
            Toast.makeText(this, "max item size is 8", Toast.LENGTH_SHORT).show();
            return false;
        }
        Iterator it2 = this.slotAdapter.items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                string = "";
                duplicate = false;
                break;
            }
            AppListEntry appListEntry2 = (AppListEntry) it2.next();
            // Empty slots never match here, because equals returns false for a null argument; the
            // new entry itself needs a non-null package name.
            if (appListEntry.getPackageName().equals(appListEntry2.getPackageName())) {
                string = appListEntry.getLabel();
                duplicate = true;
                break;
            }
        }
        if (duplicate) {
            // Shakes the picker horizontally with shrinking swings of 25, 15 and 6 pixels over 600
            // ms before naming the duplicate label in a message bar.
            ObjectAnimator.ofFloat(this.pickerCard, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f).setDuration(600L).start();
            MessageBar.make(this.pickerCard, String.format(Locale.getDefault(), getString(R.string.added_toast), string), -1).show();
            return false;
        }
        int firstFree = 0;
        Iterator it3 = this.slotAdapter.items.iterator();
        // Counts the leading filled entries, which is the index of the first empty slot while
        // filled entries stay in front. Example: [A, B, empty ×6] gives firstFree = 2.
        while (it3.hasNext() && ((AppListEntry) it3.next()).getPackageName() != null) {
            firstFree++;
        }
        SlotAdapter adapter = this.slotAdapter;
        adapter.items.set(firstFree, appListEntry);
        adapter.a.d(firstFree, null, 1);
        return true;
    }

    @Override
    public final void bindItem(Ruppu item) {
        int index = 0;
        setDiscardDialogPending(false);
        // The baseline is serialized before padding, so the placeholder entries never appear in
        // it.
        this.lastSavedApps = ItemUtils.serialize(item.getApps());
        List apps = item.getApps();
        if (apps == null) {
            apps = new ArrayList();
        }
        this.savedApps = apps;
        ArrayList arrayList = new ArrayList();
        if (this.savedApps.size() < 8) {
            // The loop bound stays fixed because only arrayList grows inside the loop; for 3 apps,
            // indices 0 to 4 add 5 empty entries, bringing the total to 8. A list of eight or more
            // apps is left as it is.
            for (; index < 8 - this.savedApps.size(); index++) {
                Log.e("ShortCutActivity", "onRestoreInstanceState: add " + index);
                arrayList.add(new AppListEntry(null, null, null));
            }
            this.savedApps.addAll(arrayList);
        }
        this.slotAdapter.setItems(this.savedApps);
        // Runs at once so that savedApps becomes the filtered list and the flag and save timer
        // reflect the bound item.
        refreshSaveButton();
    }

    @Override
    public final void onBillingReady(BillingState state) {
        if (this.listContainer.getChildCount() > 0) {
            return;
        }
        this.premiumDialog.inflateNativeAd(state, this.listContainer);
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open app picker before it is allowed to leave the screen.
        if (this.pickerCard.getVisibility() == View.VISIBLE) {
            ItemUtils.togglePicker(this, false, this.selectedIcon, this.pickerCard);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the span count for the new configuration and hands it to the grid's layout
        // manager; the cast assumes the slot recycler uses a GridLayoutManager.
        int integer = getResources().getInteger(R.integer.list_span_count);
        StringBuilder sb = new StringBuilder("onConfigurationChanged: grid = ");
        sb.append(integer);
        Log.e("ShortCutActivity", sb.toString());
        RecyclerView.LayoutManager layoutManager = this.slotRecycler.getLayoutManager();
        if (layoutManager != null) {
            ((GridLayoutManager) layoutManager).o1(integer);
        }
    }

    @Override
    public final void onIconClick(ShapeableImageView icon) {
        // Remembers which icon opened the picker, so that back can close the picker against the
        // same icon.
        this.selectedIcon = icon;
        ItemUtils.togglePicker(this, true, icon, this.pickerCard);
    }

    /**
     * Removes the entry, then inserts a fresh empty entry directly after the remaining filled
     * ones, so the list keeps its length and its empty slots at the end. Example: [A, B, C, empty
     * ×5] with B removed becomes [A, C, empty ×6].
     */
    @Override
    public final void onItemRemoved(int position, AppListEntry item) {
        this.savedApps.remove(item);
        this.slotAdapter.a.f(position, 1);
        this.slotAdapter.items.remove(item);
        int size = 0;
        for (AppListEntry appListEntry : (List<AppListEntry>) this.slotAdapter.items) {
            if (appListEntry.getPackageName() != null) {
                size++;
            }
        }
        SlotAdapter adapter = this.slotAdapter;
        AppListEntry emptyEntry = new AppListEntry(null, null, null);
        adapter.items.add(size, emptyEntry);
        adapter.a.e(size, 1);
        refreshSaveButton();
    }

    /**
     * Rebuilds savedApps from the reported order without scheduling a save; here editFlag and
     * alarmChanged set the flag even when the list is empty, unlike refreshSaveButton.
     */
    @Override
    public final void onListChanged(List actions) {
        ArrayList arrayList = new ArrayList();
        Iterator it = actions.iterator();
        while (it.hasNext()) {
            AppListEntry entry = (AppListEntry) it.next();
            if (entry.getPackageName() != null) {
                arrayList.add(entry);
            }
        }
        this.savedApps = arrayList;
        String serialized = ItemUtils.serialize(arrayList);
        setDiscardDialogPending(!this.savedApps.isEmpty() && !serialized.equals(this.lastSavedApps) || this.editFlag || this.alarmChanged || this.hasChanges);
    }

    @Override
    public final void applyInsets(int left, int top, int right, int bottom) {
        this.listContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the string stored by onSaveInstanceState; when the key is absent nothing is
        // restored. A null deserialization result becomes an empty list and is padded with eight
        // empty entries, as in bindItem.
        String string = savedInstanceState.getString("key_saved_apps");
        if (string != null) {
            List restored = ItemUtils.deserialize(string);
            this.savedApps = restored;
            if (restored == null) {
                this.savedApps = new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            if (this.savedApps.size() < 8) {
                for (int index = 0; index < 8 - this.savedApps.size(); index++) {
                    Log.e("ShortCutActivity", "onRestoreInstanceState: add " + index);
                    arrayList.add(new AppListEntry(null, null, null));
                }
                this.savedApps.addAll(arrayList);
            }
            this.slotAdapter.setItems(this.savedApps);
            refreshSaveButton();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshSaveButton();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores savedApps serialized under the key that onRestoreInstanceState reads back.
        outState.putString("key_saved_apps", ItemUtils.serialize(this.savedApps));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining window focus recomputes the list and the flag, and restarts the 300 ms save
        // timer.
        if (hasFocus) {
            refreshSaveButton();
        }
    }

    @Override
    public final void saveItem(Ruppu item) {
        // Writes only the current savedApps list into the item, with a millisecond modification
        // time, before the base class saves it.
        item.setApps(this.savedApps);
        item.setModified(System.currentTimeMillis());
        super.saveItem(item);
    }

    @Override
    public final void updateDoneState() {
        String serialized = ItemUtils.serialize(this.savedApps);
        setDiscardDialogPending(!this.savedApps.isEmpty() && !serialized.equals(this.lastSavedApps) || !this.savedApps.isEmpty() && this.editFlag || !this.savedApps.isEmpty() && this.alarmChanged || this.hasChanges);
    }

    @Override
    public final View getRootView() {
        // This screen supplies no root view; callers of the base method get null.
        return null;
    }

    @Override
    public final void setupViews() {
        this.listContainer = findViewById(R.id.app_content);
        this.pickerCard = findViewById(R.id.appSelectCard);
        RecyclerView recyclerView = findViewById(R.id.appSelectList);
        // Both lists use compact adapters: the first is filled with the installed apps from the
        // package manager, and the second starts with ten empty AppInfo entries.
        AppListAdapter adapter = new AppListAdapter(this, this.allAppsHandler);
        adapter.compact = true;
        recyclerView.setAdapter(adapter);
        adapter.setItems(ColorUtils.getInstalledApps(getPackageManager()));
        RecyclerView savedRecycler = findViewById(R.id.savedList);
        AppListAdapter adapter2 = new AppListAdapter(this, this.savedAppsTask);
        adapter2.compact = true;
        savedRecycler.setAdapter(adapter2);
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < 10; index++) {
            arrayList.add(new AppInfo(null, null, null, null, null));
        }
        adapter2.setItems(arrayList);
        new FastScrollHelper().attachTo(recyclerView);
        new FastScrollHelper().attachTo(savedRecycler);
        k_2 appLoader = new k_2(21);
        PackageManager packageManager = getPackageManager();
        appLoader.j(new PackageQuery(4, packageManager), new Presenter(this, adapter2, 24));
        // The slot grid is given a drag helper built over the same adapter, and the helper is
        // stored on the adapter as well.
        SlotAdapter slots = new SlotAdapter(this, this);
        this.slotAdapter = slots;
        slots.activity = this;
        this.slotRecycler = findViewById(R.id.app_grid);
        this.slotRecycler.setAdapter(this.slotAdapter);
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(new SlotDragCallback(this.slotAdapter));
        touchHelper.attach(this.slotRecycler);
        this.slotAdapter.touchHelper = touchHelper;
        RequestPermissionContract contract = new RequestPermissionContract();
        this.launcher = S(new ResultCallback(2, this), contract);
        this.itemRepository = ((ItemViewModel) new ViewModelProvider((ViewModelOwner) this).get(ItemViewModel.class)).repository;
        // This activity is both the lifecycle owner and the observer of the repository's items, so
        // updates stop when its lifecycle ends.
        this.itemRepository.getItems().observe(this, this);
    }

    @Override
    public final void showPremiumUpgrade() {
        // The transition is begun before the changes, so hiding the cards and showing the list
        // container animate.
        TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView());
        findViewById(R.id.shortcut_card).setVisibility(View.GONE);
        this.toolbar.setBackgroundTintList(ColorStateList.valueOf(0));
        findViewById(R.id.reminder).setVisibility(View.GONE);
        findViewById(R.id.thumbnail_card).setVisibility(View.GONE);
        this.listContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_edit_app_list;
    }

    /**
     * This screen has no main action, so share-action updates from the base class are ignored.
     */
    @Override
    public final void setShareAction(boolean visible, Intent intent, Drawable drawable, String text) {
    }

}
