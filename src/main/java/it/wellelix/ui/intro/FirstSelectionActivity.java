package it.wellelix.ui.intro;

import billing.ActivityBase;

import androidx.lifecycle.ViewModelProvider;

import app.list.ItemActionListener;
import app.list.SelectableAdapter;
import app.list.SelectionListener;

import app.tasks.ClickCallback;

import app.ui.ClickHandler;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import it.wellelix.R;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixDao;
import it.wellelix.core.db.item.WellelixQueryCallable;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.db.item.WellelixViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.Observer;

import androidx.room.RoomSQLiteQuery;

import model.Ruppu;
import androidx.room.RoomDatabase;

public class FirstSelectionActivity extends ActivityBase
				implements ItemActionListener, SelectionListener, Observer {
	private static final String TAG = "FirstSelectionActivity";
	/**
	 * Click listener swapped onto the confirm button when a non-premium selection goes over the
	 * limit.
	 */
	public final ClickHandler limitClickListener = new ClickHandler(14, this);
	public List<Ruppu> selectedList;
	public WellelixRepository itemDao;
	public ArrayList<Ruppu> unsyncedList;
	public ViewGroup contentContainer;
	public SelectableAdapter wellelixAdapter;
	public MaterialButton confirmButton;
	public MaterialCardView selectionCard;
	/**
	 * Click listener used on the confirm button whenever the selection is within what the user may
	 * pick.
	 */
	public final ClickCallback confirmClickListener = new ClickCallback(7, this);
	public TextView counterText;
	public boolean userPremium;
	
	@Override
	public final void onItemClicked(Ruppu item, int position, View view) {
		onItemToggled(item, position);
	}
	
	@Override
	public final void onItemOpened(Ruppu item, int position) {
	
	}
	
	@Override
	public final void onItemChanged(Ruppu item) {
	
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_selection);
		contentContainer = findViewById(R.id.content_container);
		contentContainer.setAlpha(0f);
		selectionCard = findViewById(R.id.toggle_card);
		// The card stays hidden until billing reports a user status or a non-empty product list.
		selectionCard.setVisibility(View.GONE);
		selectedList = new ArrayList<>();
		confirmButton = findViewById(R.id.btn_confirm);
		confirmButton.setEnabled(false);
		confirmButton.setAlpha(0.3f);
		counterText = findViewById(R.id.txt_counter);
		WellelixViewModel itemViewModel = new ViewModelProvider(this).get(WellelixViewModel.class);
		itemDao = itemViewModel.repository;
		WellelixDao wellelixDao = itemDao.dao;
		RoomSQLiteQuery allWellelixQuery = RoomSQLiteQuery.acquire("select * from Ruppu order by notificationId desc", 0);
		((RoomDatabase) wellelixDao.first).getInvalidationTracker()
						.createLiveData(new String[]{"Ruppu"}, new WellelixQueryCallable(wellelixDao, allWellelixQuery, 0))
						.d(this, this);
		RecyclerView wellelixRecycler = findViewById(R.id.recycler_first_selection);
		wellelixAdapter = new SelectableAdapter(this);
		wellelixRecycler.setAdapter(wellelixAdapter);
		wellelixAdapter.selectionListener = this;
		// The adapter starts in selection mode with its select-all flag set.
		wellelixAdapter.selectAll = true;
		wellelixAdapter.selectionMode = true;
	}
	
	@Override
	public final void I(Object obj) {
		// Each emission rebuilds unsyncedList from scratch; a row counts as unsynced when its
		// cloud id is empty.
		List<Ruppu> wellelixList = (List<Ruppu>) obj;
		
		unsyncedList = new ArrayList<>();
		for (Ruppu wellelix : wellelixList) {
			Log.e(TAG, "wellelix = " + wellelix.getCloudId());
			if (wellelix.getCloudId().isEmpty()) {
				unsyncedList.add(wellelix);
			}
		}
		if (unsyncedList.isEmpty()) {
			Log.e(TAG, "unsynced empty: ");
			Intent accountIntent = new Intent(this, AccountActivity.class);
			accountIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(accountIntent);
			finish();
		} else {
			wellelixAdapter.submitList(unsyncedList);
		}
		// The fade-in runs on both branches, after a 500 ms delay.
		contentContainer
						.animate()
						.setStartDelay(500)
						.alpha(1f);
	}
	
	@Override
	public final void onUserStatusChanged(boolean isUserPremium, boolean isSetup) {
		Log.e(TAG, "userStatus: " + isUserPremium);
		// The app-wide followSystemTheme flag follows the premium status.
		WellelixApp.followSystemTheme = isUserPremium;
		selectionCard.setVisibility(View.VISIBLE);
		userPremium = isUserPremium;
		// Re-runs the selection check, because whether the limit applies depends on premium
		// status.
		onSelectionChanged(selectedList);
	}
	
	@Override
	public final void onProductsLoaded(ArrayList list) {
		// An empty product list leaves the card as it is.
		if (list.isEmpty()) {
			return;
		}
		selectionCard.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onItemToggled(Ruppu item, int position) {
		wellelixAdapter.toggleSelection(item.getId(), position);
	}
	
	@Override
	public final void onSelectionModeChanged(boolean active) {
	
	}
	
	@Override
	public final void onSelectionChanged(List list) {
		selectedList = list;
		Log.e(TAG, "selectedWellelixList: size " + selectedList.size());
		boolean premium = userPremium;
		boolean qualified;
		if ((!premium && selectedList.size() > 5)) {
			qualified = false;
		} else qualified = true;
		boolean confirmEnabled;
		if (selectedList.size() > 0) {
			confirmEnabled = true;
		} else confirmEnabled = false;
		if (confirmEnabled) {
			String counterTemplate = getString(R.string.template_count);
			String formattedCounter = String.format(
							Locale.getDefault(),
							counterTemplate,
							selectedList.size()
			);
			counterText.setText(formattedCounter);
		} else {
			counterText.setText(getString(R.string.select_all));
		}
		confirmButton.setEnabled(confirmEnabled);
		confirmButton.setAlpha(confirmEnabled ? 1f : 0.3f);
		if (!qualified) {
			confirmButton.setText(getString(R.string.unlock));
			confirmButton.setOnClickListener(limitClickListener);
			int limit = 5;
			String limitTemplate = getString(R.string.template_limit);
			String formattedLimit = String.format(
							Locale.getDefault(),
							limitTemplate,
							limit
			);
			counterText.setText(formattedLimit);
		} else {
			confirmButton.setText(getString(android.R.string.ok));
			confirmButton.setOnClickListener(confirmClickListener);
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Releases the inherited billing manager when the screen is destroyed.
		billingManager.release();
	}
}
