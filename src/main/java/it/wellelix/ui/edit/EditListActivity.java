/*
 * Runs the editor for a list-type item. bindItem snapshots the loaded title and the JSON of its
 * lines, fills the title field and adapter, and appends one blank row for typing a new line. Title
 * edits, row changes, reorders and removals all call updateSaveButton. It compares the non-blank
 * lines and the title with that snapshot and sets the inherited discard-dialog flag. saveItem
 * strips blank rows before handing the item to the superclass. The working list is kept as JSON in
 * the saved-instance bundle, so it survives recreation.
 */
package it.wellelix.ui.edit;

import model.ReminderLine;
import model.Ruppu;

import billing.BillingState;

import app.handlers.EditListEditorListener;
import app.handlers.ItemEditActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.tasks.CodeUtils;

import app.notification.AdapterTouchCallback;

import it.wellelix.R;

import java.util.ArrayList;
import java.util.List;

import app.data.ReminderStore;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.list.DragCallbacks;
import app.list.ItemListAdapter;
import app.list.ItemViewHolder;
import app.list.ListItemCallbacks;

public class EditListActivity extends ItemEditActivity
		implements TextWatcher, ListItemCallbacks, DragCallbacks {
	private static final String TAG = "EditListActivity";
	/**
	 * Bundle key for the JSON of the current lines; onSaveInstanceState writes it and
	 * onRestoreInstanceState reads it back.
	 */
	private static final String KEY_SAVED_CURRENT_LIST = "saved_current_list";
	public ViewGroup emptyStateContainer;
	public AppBarLayout appBarLayout;
	public CollapsingToolbarLayout collapsingToolbar;
	public EditText titleEdit;
	public RecyclerView itemsRecycler;
	
	/**
	 * JSON of the lines exactly as loaded in bindItem, blank ones included; updateSaveButton
	 * compares the filtered current lines against it.
	 */
	public String originalListJson;
	public String originalTitle;
	/**
	 * Kept in step with the title field by afterTextChanged; saveItem writes this value, not the
	 * field, into the item.
	 */
	public String currentTitle;
	
	public ItemListAdapter itemsAdapter;
	public ItemTouchHelper itemTouchHelper;
	/**
	 * Stays null until bindItem runs; updateSaveButton returns early while it is null.
	 */
	public List<ReminderLine> items;
	
	@Override
	public final int getLayoutResId() {
		return R.layout.activity_edit_list;
	}
	
	@Override
	public final void setupViews() {
		emptyStateContainer = findViewById(R.id.empty_state_container);
		appBarLayout = findViewById(R.id.app_bar_layout);
		collapsingToolbar = findViewById(R.id.collapsing_toolbar);
		titleEdit = findViewById(R.id.input_title);
		itemsRecycler = findViewById(R.id.recycler_items);
		getApplicationContext();
		itemsAdapter = new ItemListAdapter(this);
		itemsAdapter.itemChangeListener = this;
		AdapterTouchCallback callback = new AdapterTouchCallback(itemsAdapter);
		itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.g(itemsRecycler);
		itemsRecycler.setAdapter(itemsAdapter);
	}
	
	@Override
	public final void bindItem(Ruppu item) {
		// A null item or a null line list shows a toast and closes the activity before any field
		// or listener is set up.
		if (item == null) {
			Toast.makeText(this, "Ruppu is null", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		if (item.getItems() == null) {
			Toast.makeText(this, "Ruppu list is null", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// Setup initial data
		originalTitle = item.getTitle();
		originalListJson = ReminderStore.toJson(item.getItems());
		// Clears the pending-discard flag so a freshly loaded item does not count as changed.
		setDiscardDialogPending(false);
		currentTitle = item.getTitle();
		titleEdit.setText(item.getTitle());
		collapsingToolbar.setTitle(titleEdit.getText().toString());
		// The watcher is attached only after setText, so filling the field does not fire
		// afterTextChanged and re-evaluate against a half-built state.
		titleEdit.addTextChangedListener(this);
		titleEdit.setOnFocusChangeListener(new com.google.android.material.datepicker.e_2(5, this));
		
		titleEdit.setOnEditorActionListener(new EditListEditorListener(this));
		
		items = item.getItems();
		itemsAdapter.submitList(items);
		// Row views are cached for the row count plus one, so off-screen rows keep their views
		// instead of being rebound.
		itemsAdapter.addEmptyItem();
		itemsRecycler.setItemViewCacheSize(itemsAdapter.items.size() + 1);
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		collapsingToolbar.setTitle(titleEdit.getText().toString());
		currentTitle = titleEdit.getText().toString();
		updateSaveButton();
	}
	
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore list state
		String json = savedInstanceState.getString(KEY_SAVED_CURRENT_LIST);
		if (json != null) {
			items = ReminderStore.fromJson(json);
			itemsAdapter.submitList(items);
			currentTitle = titleEdit.getText().toString();
		}
		updateSaveButton();
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public final void showPremiumUpgrade() {
		// Hides every editing control and the toolbar buttons and shows the empty-state container
		// that onBillingReady fills with billing views.
		TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView());
		itemsRecycler.setVisibility(View.GONE);
		titleEdit.clearFocus();
		titleEdit.setEnabled(false);
		titleEdit.setAlpha(0f);
		titleEdit.setVisibility(View.INVISIBLE);
		collapsingToolbar.setTitle(null);
		collapsingToolbar.setContentScrim(null);
		appBarLayout.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
		toolbar.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
		findViewById(R.id.btn_share_toolbar).setVisibility(View.GONE);
		findViewById(R.id.btn_save_toolbar).setVisibility(View.GONE);
		emptyStateContainer.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		updateSaveButton();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save current list state
		outState.putString(KEY_SAVED_CURRENT_LIST, ReminderStore.toJson(items));
	}
	
	@Override
	public final void saveItem(Ruppu wellelixItem) {
		wellelixItem.setTitle(currentTitle);
		// Filter out empty items before saving
		for (int i = items.size() - 1; i >= 0; i--) {
			ReminderLine item = items.get(i);
			if (item.getText() == null || item.getText().isEmpty()) {
				items.remove(item);
			}
		}
		wellelixItem.setItems(items);
		wellelixItem.setUpdatedAt(System.currentTimeMillis());
		super.saveItem(wellelixItem);
	}
	
	@Override
	public final void onEmptyItemCheck() {
		boolean hasEmpty = false;
		for (ReminderLine item : (List<ReminderLine>) itemsAdapter.items) {
			if (item.getText() == null || item.getText().isEmpty()) {
				hasEmpty = true;
				break;
			}
		}
		if (!hasEmpty) {
			itemsAdapter.addEmptyItem();
			itemsRecycler.setItemViewCacheSize(itemsAdapter.items.size() + 1);
			itemsRecycler.f0(items.size());
			TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView());
			updateSaveButton();
		}
	}
	
	@Override
	public final void onItemRemoved(ReminderLine item) {
		items.remove(item);
		Log.e(TAG, "onListItemRemoved: size = " + items.size());
		updateSaveButton();
	}
	
	@Override
	public final void updateDoneState() {
		updateSaveButton();
	}
	
	@Override
	public final void onBackPressed() {
		if (titleEdit.hasFocus()) {
			titleEdit.clearFocus();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public final void removeExtraEmptyItems() {
		int emptyCount = 0;
		ReminderLine lastEmpty = null;
		for (ReminderLine item : (List<ReminderLine>) itemsAdapter.items) {
			if (item.getText() == null || item.getText().isEmpty()) {
				emptyCount++;
				lastEmpty = item;
			}
		}
		if (emptyCount > 1) {
			itemsAdapter.deleteItem(itemsAdapter.items.indexOf(lastEmpty));
			removeExtraEmptyItems();
		} else updateSaveButton();
	}
	
	/**
	 * Sets no button directly; it decides whether leaving should ask to discard. For example, with
	 * original lines [a] and title "T", adding a blank row leaves the filtered JSON unchanged, so
	 * canShowSaveButton is false. Typing "b" into that row makes the JSON differ, so it becomes
	 * true while the title is non-blank and the first row has text.
	 */
	public final void updateSaveButton() {
		if (items == null) return;
		List<ReminderLine> filteredList = new ArrayList<>();
		for (ReminderLine item : items) {
			if (item.getText() != null && !item.getText().isEmpty()) {
				filteredList.add(item);
			}
		}
		String listJson = ReminderStore.toJson(filteredList);
		String currentTitleText = titleEdit.getText().toString();
		// Check if CURRENT state differs from ORIGINAL state
		boolean currentContentIsNotChanged = listJson.equals(originalListJson) && currentTitleText.equals(originalTitle);
		// False for an empty list or a blank (null or empty) first row.
		boolean isFirstPopulated = !items.isEmpty() && items.get(0).getText() != null && !items.get(0).getText().isEmpty();
		boolean canShowSaveButton = !CodeUtils.isBlank(titleEdit) && !currentContentIsNotChanged && isFirstPopulated;
		// The flag also stays set when any of the inherited editFlag, alarmChanged or hasChanges
		// is true, even if the lines and title match the snapshot.
		setDiscardDialogPending(canShowSaveButton || editFlag || alarmChanged || hasChanges);
		Log.e(TAG, "checkItem: canShow " + canShowSaveButton);
	}
	
	@Override
	public final void setShareAction(boolean canShare, Intent shareIntent, Drawable shareIcon, String shareContentDescription) {
	
	}
	
	@Override
	public final void onStartDrag(ItemViewHolder holder) {
		itemTouchHelper.r(holder);
	}
	
	@Override
	public final void applyInsets(int currentLeft, int currentTop, int currentRight, int currentBottom) {
		// The list gets only side and bottom insets and draws under its padding, so the last rows
		// can scroll clear of the bottom inset. The empty-state container takes all four insets.
		itemsRecycler.setClipToPadding(false);
		itemsRecycler.setPadding(currentLeft, 0, currentRight, currentBottom);
		appBarLayout.setPadding(currentLeft, 0, currentRight, 0);
		emptyStateContainer.setPadding(currentLeft, currentTop, currentRight, currentBottom);
	}
	
	@Override
	public final void onDataChanged() {
		updateSaveButton();
	}
	
	@Override
	public final void onItemsReordered(List<ReminderLine> newItems) {
		Log.e(TAG, "newOrder: ");
		for (ReminderLine item : newItems) {
			Log.e(TAG, "newOrder: " + item.getText());
		}
		// Later saves and comparisons use the adapter's own list, now in the new order (newItems is a
		// copy of it), so rows the adapter adds later are kept too.
		items = itemsAdapter.items;
		updateSaveButton();
	}
	
	@Override
	public final View getRootView() {
		// The list view is returned as the root view.
		return itemsRecycler;
	}
	
	@Override
	public final void onBillingReady(BillingState state) {
		// Billing views are bound only once; a container that already has children is left as it
		// is, so repeated billing callbacks don't stack copies.
		if (emptyStateContainer.getChildCount() > 0) return;
		billingViews.bind(state, emptyStateContainer);
	}
}
