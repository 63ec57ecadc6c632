/*
 * Acts as a sign-in gate in front of WallActivity. onCreate goes straight to a sync and the wall
 * when the backend is disabled, or when it is enabled and an author is stored. Otherwise it builds
 * a Google sign-in client that requests an ID token and Drive file access, then tries a silent
 * sign-in. handleSignInResult passes the outcome to updateSignInUi. On success that stores the
 * backend choice and token and starts a ConfigTask; on failure it shows the sign-in controls.
 * checkDriveBackup restores from Drive only when the local store is empty and the restore flag
 * allows it.
 */
package it.wellelix.ui.intro;

import tasks.Task;

import app.core.context.ActionHandler;

import androidx.lifecycle.ViewModelProvider;

import app.anim.b_2;

import app.intro.AccountClickListener;

import app.tasks.AppCompatBaseActivity;

import create.ColorUpdateListener;

import task.ConfigTask;

import model.Ruppu;

import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;

import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import it.wellelix.R;

import it.wellelix.bridge.MultiplexHandler;

import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.db.item.WellelixViewModel;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.core.worker.SyncSingleWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import common.WindowInsetsListener;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import app.drive.BackupLookupCallback;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;

public class AccountActivity extends AppCompatBaseActivity
{
	private static final String TAG = "AccountActivity";
	/**
	 * Set by updateSignInUi; checkDriveBackup builds its DriveHelper from it, so that check is
	 * meaningful only after a successful sign-in.
	 */
	public GoogleSignInAccount signedInAccount;
	public GoogleSignInClient googleSignInClient;
	public ViewGroup loginContainer;
	public Button firstButton;
	public Button secondButton;
	public TextView statusText;
	public TextView accountNameText;
	public LinearProgressIndicator progressIndicator;
	public ViewGroup contentContainer;
	/**
	 * Registered as a field initialiser, so the launcher exists before the activity starts, as the
	 * Activity Result API requires.
	 */
	public final ActivityResultLauncher signInLauncher =
					S(new StartActivityForResult(), new WindowInsetsListener(3, this));
	public WellelixRepository itemRepository;
	public AppCompatImageView avatarImage;
	public MaterialButton signInButton;
	public MaterialButton continueButton;
	public ActionHandler preferencesHelper;
	public long lastSyncTime;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		View decorView = findViewById(android.R.id.content);
		// Lets the content lay out behind the status and navigation bars.
		decorView.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
										View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
										View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
		
		preferencesHelper = new ActionHandler(this);
		
		loginContainer = findViewById(R.id.layout_account_login);
		accountNameText = findViewById(R.id.text_account_name);
		progressIndicator = findViewById(R.id.progress_indicator);
		signInButton = findViewById(R.id.btn_account_signin);
		signInButton.setOnClickListener(new AccountClickListener(this, 0));
		signInButton.setVisibility(View.GONE);
		statusText = findViewById(R.id.text_account_status);
		statusText.setVisibility(View.GONE);
		continueButton = findViewById(R.id.btn_account_continue);
		continueButton.setOnClickListener(new AccountClickListener(this, 1));
		contentContainer = findViewById(R.id.layout_account_content);
		firstButton = findViewById(R.id.btn_account_top);
		secondButton = findViewById(R.id.btn_account_left);
		
		avatarImage = findViewById(R.id.image_account_avatar);
		// The avatar starts invisible and tilted; updateSignInUi animates it further.
		avatarImage.setAlpha(0f);
		avatarImage.setRotation(-45f);
		
		WellelixViewModel itemViewModel = new ViewModelProvider(this).get(WellelixViewModel.class);
		itemRepository = itemViewModel.repository;
		ArrayList<Ruppu> allWellelix = itemRepository.getAll();
		Log.e(TAG, "allWellelixSize: " + allWellelix.size());
		// Only the case of an enabled backend with an empty author reaches the sign-in branch;
		// both other cases sync and leave at once.
		if (preferencesHelper.isBackendEnabled() && !preferencesHelper.getAuthor().isEmpty()) {
			startSyncAndOpenWall();
		} else if (!preferencesHelper.isBackendEnabled()) {
			startSyncAndOpenWall();
		} else {
			GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.E);
			gso.scopes.add(GoogleSignInOptions.F);
			gso.requestIdToken(getString(R.string.google_client_id));
			gso.scopes.add(GoogleSignInOptions.G);
			gso.requestScopes(new Scope(1, "https://www.googleapis.com/auth/drive.file"));
			googleSignInClient = GoogleSignIn.getClient(this, gso.build());
			// Silent sign-in reuses an earlier grant without showing any sign-in UI.
			googleSignInClient.silentSignIn().addOnCompleteListener(this, new WindowInsetsListener(4, this));
		}
	}
	
	/**
	 * Looks up a Drive backup only when the local store holds no items and the restore flag reads
	 * true, which is also the default when it was never written; the callback continues the flow
	 * from there. Every other case clears the flag and opens the wall, so a non-empty store never
	 * triggers a restore.
	 */
	public static void checkDriveBackup(AccountActivity activity)
	{
		ArrayList<Ruppu> itemList = activity.itemRepository.getAll();
		Log.e(TAG, "initial wellelix size after login: " + itemList.size());
		if (itemList.size() == 0) {
			SharedPreferences sharedPreferences =
							(SharedPreferences) activity.preferencesHelper.target;
			boolean restoreFlagCheck =
							sharedPreferences.getBoolean(
											"key_drive_restore_2", true);
			if (restoreFlagCheck) {
				Log.e(TAG, "check drive backup: ");
				DriveHelper driveHandler =
								new DriveHelper(activity, activity.signedInAccount);
				driveHandler.getBackupFileFromDrive(new BackupLookupCallback(activity, driveHandler, 23));
			} else {
				activity.preferencesHelper.clearDriveRestoreFlag();
				activity.startSyncAndOpenWall();
			}
		} else {
			activity.preferencesHelper.clearDriveRestoreFlag();
			activity.startSyncAndOpenWall();
		}
	}
	
	public final void startSyncAndOpenWall()
	{
		// The constraints are built over an empty set, so they carry no extra entries from it.
		Set mergedCollector = new LinkedHashSet<>();
		Set mergedAfterFold = CollectionsKt.toSet(mergedCollector);
		Constraints mergedConstraints = new Constraints(
						2, false, false, false, false, -1L, -1L, mergedAfterFold
		);
		OneTimeWorkRequest.Builder syncWorkerBuilder = new OneTimeWorkRequest.Builder(SyncSingleWorker.class);
		syncWorkerBuilder.setConstraints(mergedConstraints);
		OneTimeWorkRequest manualSyncRequest =
						syncWorkerBuilder
										.addTag("SyncWellelixItemsOnce")
										.setInitialDelay(0, TimeUnit.MILLISECONDS)
										.build();
		WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
		// The unique name matches the tag given to the request above.
		workManager.enqueueUniqueWork("SyncWellelixItemsOnce", 2, Collections.singletonList(manualSyncRequest));
		Intent wallIntent = new Intent(this, WallActivity.class);
		// NEW_TASK with CLEAR_TASK empties the back stack, so Back from the wall cannot return to
		// this screen; finish also closes this one.
		wallIntent.addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
										| Intent.FLAG_ACTIVITY_NO_ANIMATION
		);
		startActivity(wallIntent);
		finish();
	}
	
	/**
	 * getResult throws ApiException when sign-in failed; the status code is only logged, and a
	 * null account sends the UI to its signed-out state.
	 */
	public final void handleSignInResult(Task streamReader)
	{
		try {
			GoogleSignInAccount signInAccount =
							(GoogleSignInAccount) streamReader.getResult(
											ApiException.class);
			updateSignInUi(signInAccount);
		} catch (ApiException e) {
			int code = e.getStatusCode();
			Log.e(TAG, "signInResult:failed code = " + code);
			updateSignInUi(null);
		}
	}
	
	/**
	 * Both paths first hide the content and show progress; the avatar animation starts on the next
	 * frame without an explicit start call.
	 */
	public final void updateSignInUi(GoogleSignInAccount account)
	{
		signedInAccount = account;
		contentContainer.setVisibility(View.GONE);
		progressIndicator.setVisibility(View.VISIBLE);
		
		avatarImage
						.animate()
						.rotation(-90)            // smoothly spin
						.alpha(0f)                // fade out
						.setDuration(1000)
						.setInterpolator(new b_2());
		
		if (account != null) {
			// Success path: the backend choice is saved, a restore message is shown and the token
			// is stored before ConfigTask reads it back through getTokenId.
			preferencesHelper.saveUseBackend(true);
			progressIndicator.setVisibility(View.VISIBLE);
			signInButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.restoring_your_previous_cloud_backup);
			preferencesHelper.saveTokenId(signedInAccount.w);
			accountNameText.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.GONE);
			
			// Fades from the content view's solid colour to the accent colour over 300 ms.
			ValueAnimator colorAnimation =
							ValueAnimator.ofObject(
											new ArgbEvaluator(),
											findViewById(android.R.id.content).getSolidColor(),      // current solid color
											ContextCompat.getColor(this, R.color.wellelixAccent)      // next color
							);
			colorAnimation.setDuration(300);
			colorAnimation.addUpdateListener(new ColorUpdateListener(3, this));
			colorAnimation.start();
			
			new ConfigTask(preferencesHelper, preferencesHelper.getTokenId(), new MultiplexHandler(21, this),
							18)
							.start();
		} else {
			// Signed-out path: shows the sign-in and continue buttons and the status text, and
			// hides the progress bar.
			accountNameText.setVisibility(View.GONE);
			signInButton.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
			progressIndicator.setVisibility(View.GONE);
		}
	}
}
