/*
 * Ends the launch flow in proceedToApp. It hides the progress bar and compares the current time
 * with a fixed calendar cutoff. After the cutoff it shows the consent container and hides the logo
 * instead of moving on. Before the cutoff it opens AOAActivity without animation and finishes.
 */
package it.wellelix.ui.intro;

import app.core.context.ActionHandler;

import app.intro.BaseConsentActivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import it.wellelix.core.ads.AOAActivity;

import java.util.Calendar;

public class LaunchActivity extends BaseConsentActivity {
	
	private static final String TAG = "LaunchActivity";
	
	public TextView statusText;
	public LinearProgressIndicator progressIndicator;
	public ViewGroup contentContainer;
	public Button acceptButton;
	public AppCompatImageView logoImage;
	public MaterialButton privacyButton;
	public ViewGroup privacyContainer;
	public MaterialButton continueButton;
	public ActionHandler consentHelper;
	public ViewGroup consentContainer;
	public AppCompatImageView splashImage;
	
	@Override
	public final void proceedToApp() {
		progressIndicator.setVisibility(View.GONE);
		Calendar importantDate = Calendar.getInstance();
		importantDate.setTimeInMillis(System.currentTimeMillis());
		// Only the year, month and day are overwritten, so the cutoff keeps the current time of
		// day from getInstance.
		Calendar nextDate = Calendar.getInstance();
		nextDate.set(Calendar.YEAR, 2024);
		nextDate.set(Calendar.MONTH, Calendar.MAY);
		nextDate.set(Calendar.DAY_OF_MONTH, 20);
		if (importantDate.after(nextDate)) {
			Log.e(TAG, "consentAcquired: expired");
			consentContainer.setVisibility(View.VISIBLE);
			logoImage.setVisibility(View.GONE);
		} else {
			Intent aoaIntent = new Intent(this, AOAActivity.class);
			aoaIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(aoaIntent);
			finish();
		}
	}
	
}
