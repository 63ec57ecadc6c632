/*
 * Builds an item of type 11 that holds up to eight chosen apps. The app grid holds slot entries,
 * where a null package name marks an empty slot, and the filled slots sit at the front: addApp
 * writes into the first empty slot, onItemRemoved puts a fresh empty slot after the filled ones,
 * and onRestoreInstanceState pads back to eight. selectedApps is the filled part of that grid.
 * refreshSelection and onListChanged rebuild it and allow saving only when at least one app is
 * chosen, and buildItem and onSaveInstanceState both read it.
 */
package it.wellelix.ui.create;

import it.wellelix.bridge.MultiplexHandler;

import app.core.context.ActionHandler;

import androidx.core.content.ContextCompat;

import model.AppListEntry;
import model.Ruppu;

import notification.AppPlaceholder;
import notification.ItemSwipeCallback;
import notification.SnapHelperAttacher;

import app.create.BaseCreateActivity;

import app.wellelix.dispatch.TaskDispatcher;

import common.WindowInsetsListener;

import billing.BillingState;

import loader.PackageLister;

import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.auth.k_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import common.DelayedTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.ItemTouchHelper;

import util.ColorUtils;

import app.util.ItemUtils;

import app.list.ActionListAdapter;
import adapter.AppListListener;
import app.list.AppListAdapter;
import adapter.ItemRemoveListener;
import it.wellelix.R;
import com.google.android.material.snackbar.Snackbar;

public class CreateAppListActivity extends BaseCreateActivity implements ItemRemoveListener, AppListListener {
    public RecyclerView appGrid;
    public AppListAdapter appListAdapter;
    public ActionListAdapter suggestionAdapter;
    /**
     * pickListener goes to the installed-apps row adapter and removeListener to the suggestions
     * row adapter, both created in setupContent.
     */
    public final ActionHandler pickListener = new ActionHandler(22, this);
    public final TaskDispatcher removeListener = new TaskDispatcher(17, this);

    public MaterialCardView iconCard;
    public ShapeableImageView iconView;
    public ViewGroup listPanel;
    public ViewGroup emptyPanel;
    public ActivityResultLauncher photoPickerLauncher;
    public Bitmap pendingBitmap;
    /**
     * Holds filled entries only once refreshSelection or onListChanged has run.
     * onRestoreInstanceState briefly stores the padded list here before refreshSelection replaces
     * it.
     */
    public ArrayList selectedApps = new ArrayList<>();

    @Override
    public final void onItemRemoved(int position, AppListEntry entry) {
        this.selectedApps.remove(entry);
        this.appListAdapter.a.f(position, 1);
        this.appListAdapter.items.remove(entry);
        // Counts the filled slots left after the removal, which is where the replacement empty
        // slot goes. Example: removing B at index 1 from [A, B, C, five empty] leaves [A, C, five
        // empty]; filled is 2, and the new empty slot at index 2 brings the list back to eight
        // entries.
        int filled = 0;
        for (AppListEntry appInfo : (List<AppListEntry>) this.appListAdapter.items) {
            if (appInfo.getPackageName() != null) {
                filled++;
            }
        }
        // An empty slot takes the place of the removed app after the filled ones
        AppListAdapter adapter = this.appListAdapter;
        AppListEntry emptySlot = new AppListEntry(null, null, null);
        adapter.items.add(filled, emptySlot);
        adapter.a.e(filled, 1);
        refreshSelection();
    }

    @Override
    public final void onListChanged(List list) {
        ArrayList arrayList = new ArrayList<>();
        for (AppListEntry appInfo : (List<AppListEntry>) list) {
            if (appInfo.getPackageName() != null) {
                arrayList.add(appInfo);
            }
        }
        this.selectedApps = arrayList;
        // Saving is allowed only when the list has at least one app; placeholder entries are
        // skipped.
        setSaveEnabled(!arrayList.isEmpty());
    }

    @Override
    public final void onIconClicked(ShapeableImageView view) {
        // The view is kept so that onBackPressed can pass the same view when it calls toggleCard
        // with false to close iconCard.
        this.iconView = view;
        ItemUtils.toggleCard(this, true, view, this.iconCard);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Both panels get the same padding, so whichever one clearEdits leaves visible keeps it.
        this.listPanel.setPadding(left, top, right, bottom);
        this.emptyPanel.setPadding(left, top, right, bottom);
    }

    @Override
    public final void setToolbarElevation(float elevation) {
    }

    @Override
    public final void setNextPosition(int position) {
    }

    @Override
    public final void clearEdits() {
        this.listPanel.setVisibility(View.GONE);
        this.emptyPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadItem(Ruppu item) {
    }

    @Override
    public final void setupContent() {
        this.emptyPanel = findViewById(R.id.success_layer);
        this.listPanel = findViewById(R.id.list_panel);
        this.iconCard = findViewById(R.id.icon_card);
        RecyclerView installedList = findViewById(R.id.installed_apps);
        RecyclerView.Adapter installedAdapter = new ActionListAdapter(this, this.pickListener);
        installedList.setAdapter(installedAdapter);
        installedAdapter.j(ColorUtils.getInstalledApps(getPackageManager()));
        RecyclerView suggestionList = findViewById(R.id.app_suggestions);
        suggestionList.setAdapter(this.suggestionAdapter = new ActionListAdapter(this, this.removeListener));
        ArrayList placeholders = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            placeholders.add(new AppPlaceholder(null, null, null, null, null));
        }
        this.suggestionAdapter.j(placeholders);
        new SnapHelperAttacher().attachTo(installedList);
        new SnapHelperAttacher().attachTo(suggestionList);
        k_2 loader = new k_2(21);
        PackageManager packageManager = getPackageManager();
        loader.j(new PackageLister(4, packageManager), new MultiplexHandler(19, this));
        AppListAdapter adapter = new AppListAdapter(this, this);
        this.appListAdapter = adapter;
        adapter.listListener = this;
        adapter.editable = true;
        (this.appGrid = findViewById(R.id.app_grid)).setAdapter(this.appListAdapter);
        ArrayList emptySlots = new ArrayList<>();
        // Eight empty slots, the same count addApp caps at and onRestoreInstanceState pads back
        // to. Once onConfigurationChanged has run, they form two rows in portrait and one row
        // otherwise.
        for (int slot = 0; slot < 8; slot++) {
            emptySlots.add(new AppListEntry(null, null, null));
        }
        this.appListAdapter.j(emptySlots);
        // The helper, built on ItemSwipeCallback over this adapter, is also stored on the adapter
        // itself.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemSwipeCallback(this.appListAdapter));
        touchHelper.g(this.appGrid);
        this.appListAdapter.touchHelper = touchHelper;
        StartActivityForResult contract = new StartActivityForResult();
        this.photoPickerLauncher = S(new WindowInsetsListener(1, this), contract);
    }

    @Override
    public final Ruppu buildItem() {
        // Only the type and the app list are set; the three constructor fields stay null.
        Ruppu item = new Ruppu(null, null, null);
        item.setType(11);
        item.setApps(this.selectedApps);
        return item;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_app_list;
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final void onBackPressed() {
        // An open icon card is closed first; back leaves the screen only when the card is not
        // visible.
        if (this.iconCard.getVisibility() == View.VISIBLE) {
            ItemUtils.toggleCard(this, false, this.iconView, this.iconCard);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.appGrid.getLayoutManager();
        if (gridLayoutManager != null) {
            // Four columns in portrait and eight otherwise, so the eight slots form two rows of
            // four or one row of eight.
            gridLayoutManager.setSpanCount(isPortrait ? 4 : 8);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        String savedApps = bundle.getString("key_saved_apps");
        // A missing key leaves the grid as setupContent built it.
        if (savedApps != null) {
            ArrayList restored = ItemUtils.deserialize(savedApps);
            this.selectedApps = restored;
            // A null result from deserialize becomes an empty list, which the padding below turns
            // into eight empty slots.
            if (restored == null) {
                this.selectedApps = new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            // Pads to eight: three restored apps get five empty slots appended, and eight or more
            // get none. The bound stays fixed because only the separate list grows inside the
            // loop.
            if (this.selectedApps.size() < 8) {
                for (int i = 0; i < 8 - this.selectedApps.size(); i++) {
                    arrayList.add(new AppListEntry(null, null, null));
                }
                this.selectedApps.addAll(arrayList);
            }
            // The padded list goes to the adapter. refreshSelection then replaces selectedApps
            // with a new list of the filled entries, so the adapter's list keeps its empty slots.
            this.appListAdapter.j(this.selectedApps);
            refreshSelection();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("key_saved_apps", ItemUtils.serialize(this.selectedApps));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each focus gain recomputes selectedApps and the save state from the grid.
            refreshSelection();
        }
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Returns true only when appInfo was placed in the grid. appInfo must have a non-null package
     * name, since equals is called on it.
     */
    public final boolean addApp(AppListEntry appInfo) {
        int count = 0;
        Iterator it = this.appListAdapter.items.iterator();
        while (it.hasNext()) {
            if (((AppListEntry) it.next()).getPackageName() != null) {
                count++;
            }
        }
        String name = "";
        // A grid with eight filled slots refuses the app with a toast, before any duplicate check.
        if (count == 8) {
            Toast.makeText(this, "max item size is 8", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean isNew = false;
        Iterator it2 = this.appListAdapter.items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                isNew = true;
                break;
            }
            AppListEntry next = (AppListEntry) it2.next();
            // A match stops the scan with isNew still false and keeps the label for the message.
            if (appInfo.getPackageName().equals(next.getPackageName())) {
                name = appInfo.getLabel();
                break;
            }
        }
        // isNew is still false only when the loop broke on a duplicate.
        if (!isNew) {
            // Already in the list: shake the card and tell the user
            ObjectAnimator shake = ObjectAnimator.ofFloat(this.iconCard, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f);
            // The offsets swing ±25, ±25, ±15 and ±6 pixels around zero within 600 ms, a shake
            // that dies out.
            shake.setDuration(600L);
            shake.start();
            // The message fills the app_added format with the duplicate's label in the default
            // locale. The snackbar colours come from the snackbar_background and snackbar_message
            // resources.
            Snackbar make = Snackbar.make(this.iconCard, String.format(java.util.Locale.getDefault(), getString(R.string.app_added), name), Snackbar.LENGTH_SHORT);
            make.i.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.snackbar_background)));
            int i = ContextCompat.getColor(this, R.color.snackbar_message);
            ((SnackbarContentLayout) make.i.getChildAt(0)).getMessageView().setTextColor(i);
            make.h();
        } else {
            Iterator it3 = this.appListAdapter.items.iterator();
            int size = 0;
            // The count of leading filled slots is the index of the first empty one. Example: [A,
            // B, empty, ...] gives 2, so slot 2 takes the app. This relies on filled slots staying
            // at the front, which onItemRemoved keeps, and on the count check above leaving an
            // empty slot.
            while (it3.hasNext() && ((AppListEntry) it3.next()).getPackageName() != null) {
                size++;
            }
            this.appListAdapter.items.set(size, appInfo);
            this.appListAdapter.a.d(size, null, 1);
        }
        return isNew;
    }

    @Override
    public final void showPremium(BillingState billingState) {
        premiumDialogs.show(billingState, this.emptyPanel);
    }

    public final void refreshSelection() {
        ArrayList arrayList = new ArrayList();
        for (AppListEntry appInfo : (List<AppListEntry>) this.appListAdapter.items) {
            if (appInfo.getPackageName() != null) {
                arrayList.add(appInfo);
            }
        }
        this.selectedApps = arrayList;
        setSaveEnabled(!arrayList.isEmpty());

        // Posted to the main looper, so DelayedTask runs after the current message finishes rather
        // than inside this call.
        new Handler(getMainLooper()).post(new DelayedTask(18, this));
    }

}
