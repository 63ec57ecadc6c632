package it.wellelix.ui.main;

import android.transition.AutoTransition;

import com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener;

import androidx.core.view.ViewCompat;

import androidx.lifecycle.ViewModelProvider;

import app.data.cursor.ResourceHolder;
import app.debug.DebugLog;
import app.home.SearchListener;
import app.list.SimpleItemListAdapter;
import model.ItemTag;
import model.Ruppu;
import common.DelayedTask;
import app.tasks.ClickListener;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.tasks.k_2;

import app.anim.b_2;
import it.wellelix.R;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import com.google.android.material.transition.platform.MaterialArcMotion;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import it.wellelix.core.db.item.WellelixViewModel;
import android.transition.TransitionManager;

public class SearchActivity extends k_2 implements Observer, TextWatcher, OnCheckedStateChangeListener {

    public boolean showAll = true;
    public String label;

    public RecyclerView recyclerView;
    public SimpleItemListAdapter adapter;
    /**
     * Null until the first list reaches I, then replaced on each later one; afterTextChanged and z
     * always read whichever holder is current.
     */
    public ResourceHolder holder;
    public AppCompatImageView icon;
    public HorizontalScrollView chipScroll;
    public EditText searchField;
    public TextView emptyText;
    public ChipGroup chipGroup;

    @Override
    public final void I(Object o) {
        // Only the List cast is checked; the elements are assumed to be Ruppu and fail with
        // ClassCastException when read as Ruppu if they are not.
        List<Ruppu> ruppues = (List<Ruppu>) o;
        Log.e("FILTER", "onChanged: " + ruppues.size());

        // For example, with label "work", an item tagged home and work is kept once, an item
        // tagged only home is dropped, and an untagged item is skipped by the isEmpty check.
        if (label != null) {
            List<Ruppu> newRuppues = new ArrayList<>();

            // populate list with only the items with the
            // corresponding matching label and pass it into the adapter
            for (Ruppu wellelix : ruppues) {
                if (!wellelix.getTags().isEmpty()) {
                    for (ItemTag tag : (List<ItemTag>) wellelix.getTags()) {
                        if (tag.getLabel().equals(label)) {
                            newRuppues.add(wellelix);
                            break;
                        }
                    }
                }
            }
            // The incoming list object itself is emptied and refilled, so the caller's list
            // changes too and must support clear and addAll.
            ruppues.clear();
            ruppues.addAll(newRuppues);
        }

        // reset edit text
        searchField.setText("");
        // update adapter items
        adapter.submitList(ruppues);

        // A new holder replaces the old one on every emission. The setText("") above runs
        // afterTextChanged synchronously against the previous holder, or does nothing on the first
        // emission. The checked type chip is applied to the new holder.
        holder =
                new ResourceHolder(adapter, ruppues);
        holder.extra = new SearchListener(this);
        z(chipGroup.getCheckedChipIds());
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The whole current text is passed each time, so clearing the field passes an empty string
        // to the holder.
        String searchString = s.toString();
        if (holder != null) {
            holder.applyFilter(searchString);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final View root = findViewById(android.R.id.content);
        SearchListener insetsListener = new SearchListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // shared element container transform between the search pill and this screen
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // With the overlay off, the shared element is drawn inside its own view hierarchy during
        // the transition.
        getWindow().setSharedElementsUseOverlay(false);

        // The content root is the shared element, so its transition name must equal the one on the
        // view this screen is launched from.
        findViewById(android.R.id.content).setTransitionName("pill_transition");
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        MaterialContainerTransform enterTransform = new MaterialContainerTransform();
        enterTransform.setInterpolator(new b_2());
        enterTransform.addTarget(android.R.id.content);
        enterTransform.setPathMotion(new MaterialArcMotion());
        // Enter and return both take 300 ms with arc motion on the content root; they differ only
        // in interpolator.
        enterTransform.setDuration(300L);

        MaterialContainerTransform returnTransform = new MaterialContainerTransform();
        returnTransform.setInterpolator(new DecelerateInterpolator());
        returnTransform.setPathMotion(new MaterialArcMotion());
        returnTransform.addTarget(android.R.id.content);
        returnTransform.setDuration(300L);

        getWindow().setSharedElementEnterTransition(enterTransform);
        getWindow().setSharedElementExitTransition(returnTransform);

        // Window features and transitions are set before super.onCreate and setContentView, since
        // requestFeature throws once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // These flags lay the content out behind the status and navigation bars.
        findViewById(android.R.id.content).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        chipScroll = findViewById(R.id.chip_scroll);

        ViewGroup navIcon = findViewById(R.id.nav_icon);
        icon = findViewById(R.id.search_icon);

        navIcon.setOnClickListener(new ClickListener(8, this));

        recyclerView = findViewById(R.id.search_results);

        searchField = findViewById(R.id.search_field);
        searchField.addTextChangedListener(this);

        emptyText = findViewById(R.id.search_empty);

        chipGroup = findViewById(R.id.filter_chip_group);
        chipGroup.setOnCheckedStateChangeListener(this);


        adapter = new SimpleItemListAdapter(null);
        // set callback
        adapter.callback = new SearchListener(this);
        // assign adapter to list view
        recyclerView.setAdapter(adapter);

        label = getIntent().getStringExtra("extra_label");
        if (label == null) {
            // no label filter: recolor the card
            ((MaterialCardView)findViewById(R.id.search_card))
                    .setCardBackgroundColor(DebugLog.color(2, this));
            // set adapter to display all items
            adapter.active = true;
        }

        final View root = findViewById(android.R.id.content);
        SearchListener insetsListener = new SearchListener(this);
        // The same listener setup is repeated in onConfigurationChanged.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate; ViewModelProvider returns the same
        // WellelixViewModel for this activity each time.
        new ViewModelProvider(this)
                .get(WellelixViewModel.class)
                .repository
                .observeActive()
                .d(this, this);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Only the first checked id is read, so at least one chip must be checked. Type code 9 is
     * never chosen, and an id not listed here leaves the type filter unchanged. Before the first
     * list arrives there is nothing to filter; I applies the checked chip then.
     */
    @Override
    public final void z(ArrayList checkedIds) {
        if (holder == null) return;
        int chip = (Integer) checkedIds.get(0);
        // For example, the link chip passes 1, the alarm chip 10 and the all chip -1.
        if (chip == R.id.filter_all) {
            holder.filterByType(-1);
        } else if (chip == R.id.filter_contact) {
            holder.filterByType(0);
        } else if (chip == R.id.filter_link) {
            holder.filterByType(1);
        } else if (chip == R.id.filter_note) {
            holder.filterByType(2);
        } else if (chip == R.id.filter_list) {
            holder.filterByType(3);
        } else if (chip == R.id.filter_image) {
            holder.filterByType(4);
        } else if (chip == R.id.filter_location) {
            holder.filterByType(5);
        } else if (chip == R.id.filter_file) {
            holder.filterByType(6);
        } else if (chip == R.id.filter_qr) {
            holder.filterByType(7);
        } else if (chip == R.id.filter_media) {
            holder.filterByType(8);
        } else if (chip == R.id.filter_alarm) {
            holder.filterByType(10);
        } else if (chip == R.id.filter_apps) {
            holder.filterByType(11);
        }

        // Animates the chip group's layout change after the filter is applied.
        TransitionManager.beginDelayedTransition(chipGroup, new AutoTransition());
        new Handler(getMainLooper())
                .postDelayed(new DelayedTask(25, this), 600L);
    }
}
