/*
 * Lets the user build a checklist item from a title input and a RecyclerView of ReminderLine rows,
 * whose adapter calls back through the ItemListListener methods. The items field is the list given
 * to the adapter with submitList. loadItem and onOrderChanged replace it, and buildItem cleans it
 * in place. Row removal, adding and reordering each end in updateSaveButton. The screen is dirty
 * only when the title is non-blank and some row has non-whitespace text. trimEmptyItems and
 * onAddItem keep blank rows from piling up beyond one.
 */
package it.wellelix.ui.create;

import transition.FadeTransition;
import transition.TransitionUtils;

import model.Ruppu;
import model.ReminderLine;

import notification.SwipeCallback;

import app.create.BaseCreateActivity;

import billing.BillingState;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.CodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.list.ItemListAdapter;
import list.ItemListListener;
import list.ItemViewHolder;

import it.wellelix.R;

public class CreateListActivity extends BaseCreateActivity implements
        TextWatcher, ItemListListener {

    // UI Components
    public EditText nameInput;
    public RecyclerView recyclerView;
    public ViewGroup loadingLayout;
    public ViewGroup contentLayout;
    /**
     * Bound to the statusText view; it is shown while the item is not savable and hidden once it
     * is.
     */
    public TextView saveLabel;
    // Adapters and Helpers
    public ItemListAdapter listAdapter;
    /**
     * Attached to recyclerView in setupContent; it applies SwipeCallback to swipes and starts
     * drags when startDrag is called.
     */
    public ItemTouchHelper itemTouchHelper;
    // Data
    public List<ReminderLine> items;

    @Override
    public final void setToolbarElevation(float value) {
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        contentLayout.setPadding(left, top, right, bottom);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_create_list;
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final View getContentView() {
        return loadingLayout;
    }

    @Override
    public final void clearEdits() {
        // Swaps the loading layout returned by getContentView for the editable content.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setupContent() {
        // Initialize views
        contentLayout = findViewById(R.id.contentLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        nameInput = findViewById(R.id.nameInput);
        nameInput.addTextChangedListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        saveLabel = findViewById(R.id.statusText);

        // Setup RecyclerView
        getApplicationContext();
        // Passing this lets the adapter reach the ItemListListener methods below.
        listAdapter = new ItemListAdapter(this);
        listAdapter.useAltLayout = true;

        SwipeCallback swipeCallback = new SwipeCallback(listAdapter);
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(listAdapter);

        // Starts with one row whose text is null, giving a blank first row that trimEmptyItems and
        // onAddItem count as empty.
        items = new ArrayList<>();
        items.add(new ReminderLine((String) null));
        listAdapter.submitList(items);
    }

    @Override
    public final void loadItem(Ruppu item) {
        // Editing an existing item hides the status label at once and replaces the seed row with
        // the stored lines.
        saveLabel.setVisibility(View.GONE);
        nameInput.setText(item.getTitle());
        items = item.getLines();
        listAdapter.submitList(items);
    }

    @Override
    public final Ruppu buildItem() {

        // The title comes from nameInput and the other two fields are null, since the content goes
        // into lines instead.
        Ruppu item = new Ruppu(
                nameInput.getText().toString(),
                null,
                null
        );
        item.setType(3);

        // Remove empty lines
        for (int i = items.size() - 1; i >= 0; i--) {
            ReminderLine line = items.get(i);
            if (line.getText() == null || (line.getText().isEmpty())) {
                items.remove(line);
            }
        }
        item.setLines(items);
        return item;
    }

    @Override
    public final void showPremium(BillingState billingState) {
        PremiumDialogHelper.show(billingState, contentLayout);
    }

    @Override
    public final void onBackPressed() {
        // A first back press only takes focus off the title; the next one is handled as a normal
        // back.
        if (nameInput.hasFocus()) {
            nameInput.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // Whitespace-only rows do not count: a title "Shop" with rows " " and "milk" is dirty,
        // while " " alone is not.
        boolean hasValidItem = items.stream().anyMatch(item ->
                item.getText() != null && !item.getText().trim().isEmpty()
        );

        boolean isDirty = !CodeUtils.isBlank(nameInput) && hasValidItem;

        setDirty(isDirty);

        int visibility = isDirty ? View.GONE : View.VISIBLE;
        boolean needsUpdate = saveLabel.getVisibility() != visibility;

        // Fades only when the label's visibility actually flips.
        if (needsUpdate)
            TransitionUtils.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new FadeTransition());
        saveLabel.setVisibility(visibility);
    }

    @Override
    public final void onItemRemoved(ReminderLine item) {
        // The row is taken out of items before trimming, and the save state is refreshed at the
        // end of trimEmptyItems.
        items.remove(item);
        TransitionUtils.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), null);
        Log.e("CreateListActivity", "onListItemRemoved: size = " + items.size());
        trimEmptyItems();
    }

    @Override
    public final void trimEmptyItems() {
        // Counts empty rows over the adapter's own list and remembers the last one found.
        int emptyItemCount = 0;
        ReminderLine lastEmptyItem = null;
        for (ReminderLine item : listAdapter.items) {
            if (item.getText() == null || item.getText().isEmpty()) {
                emptyItemCount++;
                lastEmptyItem = item;
            }
        }
        // Each call deletes the last empty row and re-counts, repeating until at most one empty row
        // remains.
        if (emptyItemCount > 1) {
            // With rows "a", empty, "b", empty, the count is 2, so the fourth row is deleted; the
            // recount then finds 1 and stops.
            listAdapter.deleteItem(listAdapter.items.indexOf(lastEmptyItem));
            trimEmptyItems();
        } else {
            // When only one row is left, its hint gets a trailing asterisk added to the
            // list_hint_item_first string.
            boolean isOne = items.size() == 1;
            ItemViewHolder holder = (ItemViewHolder) recyclerView.F(0);
            // The holder for position 0 can be null, and then the hint is not touched.
            if (holder != null) {
                holder.hintLayout.setHint(getString(R.string.list_hint_item_first) + (isOne ? "*" : ""));
            }
            updateSaveButton();
        }
    }

    @Override
    public final void setNextPosition(int position) {
        // Fills the title from the list_default_title format with the position number, formatted
        // for the device locale.
        nameInput.setText(String.format(Locale.getDefault(), getString(R.string.list_default_title), Integer.valueOf(position)));
    }

    @Override
    public final void onOrderChanged(List<ReminderLine> newOrder) {
        Log.e("CreateListActivity", "newOrder: ");
        for (ReminderLine line : newOrder) {
            Log.e("CreateListActivity", "newOrder: " + line.getText());
        }
        // The reordered list replaces items outright, so later checks and buildItem use the new
        // order.
        items = newOrder;
        updateSaveButton();
    }

    @Override
    public final void startDrag(ItemViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public final void onAddItem() {

        // Check if there's already an empty item, if so, prevent adding more
        for (ReminderLine item : listAdapter.items) {
            if (item.getText() == null || item.getText().isEmpty()) {
                return;
            }
        }

        // Reached only when no row is empty, so this adds the single allowed blank row; the view
        // cache is then sized to one more than the row count.
        listAdapter.addEmptyItem();
        recyclerView.setItemViewCacheSize(listAdapter.items.size() + 1);
        recyclerView.f0(items.size());

        TransitionUtils.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), null);
        updateSaveButton();

    }

    @Override
    public final void onDataChanged() {
        // Any row edit reported by the adapter re-runs the same dirty check as a title edit.
        updateSaveButton();
    }

    /**
     * Applies the same rule as afterTextChanged but sets the label's visibility without a fade;
     * list events use this version.
     */
    public final void updateSaveButton() {

        boolean hasValidItem = items.stream().anyMatch(item ->
                item.getText() != null && !item.getText().trim().isEmpty()
        );

        boolean isDirty =
                !CodeUtils.isBlank(nameInput) && hasValidItem;

        setDirty(isDirty);

        int visibility = isDirty ? View.GONE : View.VISIBLE;
        saveLabel.setVisibility(visibility);
    }
}
