/*
 * Lets the user choose labels for an item: the labels it starts with come from the launching
 * intent's "current_labels" extra, and every stored label is listed, filtered by the search box.
 * When the typed text matches no label exactly, a create row is shown. Stored labels reach
 * filterLabels from two places: the live query observed in onCreate, and a direct repository read
 * after each edit of the search text. The checked list and the initial serialized string are
 * shared state. Their serialized forms are compared to enable the back button, and both are saved
 * and restored when the activity is recreated.
 */
package it.wellelix.ui.label;

import app.debug.DebugLog;

import model.ItemTag;

import listeners.ActivityClickListener;

import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.map.tile.CommonUtils;

import app.tasks.AppCompatBaseActivity;

import it.wellelix.R;
import it.wellelix.core.db.label.LabelRepository;
import it.wellelix.core.db.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lifecycle.ActivityOwner;

import app.list.LabelAdapter;
import adapter.LabelListener;

public class LabelActivity extends AppCompatBaseActivity implements ActivityOwner, LabelListener,
        TextWatcher, View.OnClickListener {
    /**
     * Equal to RESULT_CANCELED, so leaving through onBackPressed reports a cancelled result.
     */
    public static final int RESULT_NONE = RESULT_CANCELED;

    /**
     * Labels currently ticked; the same list instance is handed to each new LabelAdapter, and
     * updateSelection replaces it.
     */
    @Nullable
    public List checkedLabels;
    /**
     * Serialized labels at launch, kept as the baseline that updateSelection compares against.
     */
    public String initLabels;

    public RecyclerView labelList;
    public LabelAdapter labelAdapter;
    public EditText searchInput;
    public ViewGroup createContainer;
    public TextView createHint;
    public ViewGroup bottomBarRight;
    public ViewGroup backButton;

    public LabelRepository labelRepository;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);

        String initLabelsString = getIntent().getStringExtra("current_labels");

        bottomBarRight = findViewById(R.id.tags_bottom_bar_right);
        backButton = findViewById(R.id.back_button_container_tags);
        bottomBarRight.setOnClickListener(new ActivityClickListener(this, 0));

        // Stays disabled until the selection differs from the initial labels.
        backButton.setAlpha(0.3f);
        backButton.setEnabled(false);
        backButton.setOnClickListener(new ActivityClickListener(this, 1));

        // Both fields come from the same string, so at launch the selection equals the baseline,
        // which is why the back button starts disabled.
        checkedLabels = CommonUtils.deserializeLabels(initLabelsString);
        initLabels = initLabelsString;
        labelList = findViewById(R.id.labels_list);

        labelAdapter = new LabelAdapter(checkedLabels, this);
        labelList.setAdapter(labelAdapter);

        LabelViewModel labelViewModel = new ViewModelProvider(this).get(LabelViewModel.class);
        labelRepository = labelViewModel.repository;
        // The activity is passed as both lifecycle owner and observer, so LiveData delivers
        // updates only while it is active and drops the observer on destroy.
        labelRepository.getAllLabelsLive().observe(this, this);

        searchInput = findViewById(R.id.tags_editText);
        searchInput.addTextChangedListener(this);

        createContainer = findViewById(R.id.create_container);
        createContainer.setOnClickListener(this);
        createHint = findViewById(R.id.create_hint);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle save) {
        super.onSaveInstanceState(save);
        String checkedLabelsString = CommonUtils.serializeLabels(checkedLabels);
        DebugLog.log("onSaveInstanceState: ", checkedLabelsString, "LabelActivity");
        save.putString("saved_checked_labels", checkedLabelsString);
        save.putString("saved_init_labels", initLabels);
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle save) {
        super.onRestoreInstanceState(save);
        initLabels = save.getString("saved_init_labels");
        String checkedLabelsString = save.getString("saved_checked_labels");
        checkedLabels = CommonUtils.deserializeLabels(checkedLabelsString);
        Log.e("LabelActivity", "onRestoreInstanceState: " + checkedLabelsString);
        // A fresh adapter is built because the one from onCreate was given the list deserialized
        // from the intent, not the restored selection.
        labelAdapter = new LabelAdapter(checkedLabels, this);
        labelList.setAdapter(labelAdapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onItemsUpdated(@NonNull Object values) {
        // Unchecked cast; the payload is assumed to be the ItemTag list from the live query.
        List<ItemTag> labelsFromDb = (List<ItemTag>) values;

        filterLabels(labelsFromDb);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit, including the clear done in onClick, so the list and create row
        // always follow the current query.
        filterLabels(labelRepository.getAllLabels());
    }

    public final void filterLabels(List<ItemTag> labelsFromDb) {
        List<ItemTag> filteredItems = new ArrayList<>();

        String searchQuery = searchInput.getText().toString();

        String searchLowerCase = searchQuery.toLowerCase(Locale.ROOT);

        // Starts true for any non-empty query, even whitespace only, so a query of spaces lists
        // every label yet still shows the create row.
        boolean shouldShowCreateHint = !searchQuery.isEmpty();

        if (searchLowerCase.trim().isEmpty()) {

            filteredItems.addAll(labelsFromDb);
        } else {
            // Case-insensitive substring match: query "Wo" keeps "Work" and "Wood" but drops
            // "Home".
            for (ItemTag item : labelsFromDb) {
                if (item.getName().toLowerCase(Locale.ROOT).contains(searchLowerCase)) {
                    filteredItems.add(item);
                }
            }
        }

        for (ItemTag filteredItem : filteredItems) {
            // An exact case-insensitive name match hides the create row: "work" matches "Work", so
            // no duplicate can be offered.
            if (filteredItem.getName().toLowerCase(Locale.ROOT).equals(searchLowerCase)) {
                shouldShowCreateHint = false;
                break;
            }
        }
        Log.e("LabelActivity", "onChanged: " + labelsFromDb);
        Log.e("LabelActivity", "query: " + searchQuery + " ; create " + shouldShowCreateHint);

        int targetVisibility = shouldShowCreateHint
                ? View.VISIBLE
                : View.GONE;

        // True only when the row is about to appear, so the bounds animation runs on showing it
        // and not on hiding it.
        boolean createContainerVisibilityChanged = shouldShowCreateHint && createContainer.getVisibility() != targetVisibility;

        createContainer.setVisibility(targetVisibility);
        // The hint text is updated even while the row is hidden, so it already matches the query
        // when it next appears.
        createHint.setText(String.format(Locale.getDefault(),
                getString(R.string.rec_create_hint), searchQuery));

        labelAdapter.submitList(filteredItems);

        if (createContainerVisibilityChanged) {
            TransitionManager.beginDelayedTransition(
                    (ViewGroup) LabelActivity.this.getWindow().getDecorView(),
                    new ChangeBounds());
        }
    }

    public final void updateSelection(@NonNull List checkedLabels) {
        // The back button is enabled only while the serialized selection differs from the launch
        // string, for example after ticking one new label.
        backButton.setAlpha(initLabels.equals(CommonUtils.serializeLabels(checkedLabels)) ? 0.3f : 1f);
        backButton.setEnabled(!(initLabels.equals(CommonUtils.serializeLabels(checkedLabels))));
        this.checkedLabels = checkedLabels;
        for (Object checkedLabel : checkedLabels) {
            String label = ((ItemTag) checkedLabel).getName();
            Log.e("LabelActivity", "onSelectedListUpdated: " + label);
        }
        Log.e("LabelActivity", "onSelectedListUpdated:---------------------------------- ");

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // An empty EXTRA_TEXT is returned with the cancelled code, so the caller gets no label
        // string on this path.
        intent.putExtra(Intent.EXTRA_TEXT, "");

        setResult(RESULT_NONE, intent);
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        super.finish();
        Log.e("LabelActivity", "finish: ");
    }

    @Override
    public void onClick(View view) {
        // Only createContainer registers this listener, so a click always creates a label named by
        // the raw search text.
        ItemTag labelTag = new ItemTag(searchInput.getText().toString());

        checkedLabels.add(labelTag);
        labelAdapter = new LabelAdapter(checkedLabels, this);
        labelList.setAdapter(labelAdapter);
        // Clearing the text triggers afterTextChanged, which refilters with an empty query and
        // hides the create row.
        searchInput.setText(null);
        searchInput.clearFocus();
        labelRepository.insert(labelTag);
        // Called last so the back button reflects the newly added label, which now differs from
        // the baseline.
        updateSelection(checkedLabels);
    }
}
