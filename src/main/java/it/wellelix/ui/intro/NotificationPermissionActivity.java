/*
 * Gates the move to AccountActivity on notification permission. Each resume on Android 13 or later
 * checks POST_NOTIFICATIONS. If it isn't granted, the allow button is wired to a click handler.
 * Once it is granted, or always on earlier versions, AccountActivity opens without animation and
 * this screen finishes. Two result launchers, one for the permission request and one for an
 * activity result, are registered as field initialisers.
 */
package it.wellelix.ui.intro;

import androidx.core.content.ContextCompat;

import app.intro.NotificationPermissionListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.tasks.AppCompatBaseActivity;

import app.ui.ClickHandler;

import it.wellelix.R;

public class NotificationPermissionActivity extends AppCompatBaseActivity
{
	/**
	 * Guards the hand-off so repeated resumes before finish takes effect open AccountActivity only
	 * once.
	 */
	public boolean permissionHandled = false;
	public final ActivityResultLauncher permissionLauncher =
					S(new RequestPermission(), new NotificationPermissionListener(this, 0));
	
	public final ActivityResultLauncher settingsLauncher =
					S(new StartActivityForResult(), new NotificationPermissionListener(this, 1));
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_permission);
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		// POST_NOTIFICATIONS is a runtime permission only from API 33; earlier versions skip the
		// check and move on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
							PackageManager.PERMISSION_GRANTED) {
				MaterialButton actionButton = findViewById(R.id.btn_allow_notifications);
				// The button listener is set again on every resume while the permission is still
				// missing.
				actionButton.setOnClickListener(new ClickHandler(15, this));
			} else {
				if (!permissionHandled) {
					permissionHandled = true; // prevent double trigger
					Intent accountIntent = new Intent(this, AccountActivity.class);
					accountIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(accountIntent);
					finish();
				}
			}
		} else {
			if (!permissionHandled) {
				permissionHandled = true;
				Intent accountIntent = new Intent(this, AccountActivity.class);
				accountIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(accountIntent);
				finish();
			}
		}
	}
}
