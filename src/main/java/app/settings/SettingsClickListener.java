/*
 * Handles clicks on the settings rows, one instance per row, with the index fixed at construction
 * choosing the action in onClick. Index 0 builds the gallery mode dialog, stores it in
 * activity.dialog and hands the choice to a SettingsDialogClickListener. Indexes 1 to 4 start
 * other activities or open web pages. Any other index serializes all stored items, encrypts them
 * and uploads them to Drive for the last signed-in account, reporting progress and failure through
 * activity.showStatus.
 */
package app.settings;

import app.debug.DebugLog;

import app.dialog.AlertDialogBuilder;

import app.core.context.ActionHandler;
import app.handlers.SettingsDialogClickListener;
import androidx.lifecycle.ViewModelProvider;
import app.tasks.AlertParams;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import lifecycle.ViewModelOwner;

import it.wellelix.R;
import it.wellelix.core.db.item.ItemViewModel;
import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.core.drive.DriveHelper;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.intro.TutorialActivity;
import it.wellelix.ui.settings.SettingsActivity;

import java.util.ArrayList;

import app.crypto.CryptoHelper;

import signin.GoogleSignInHelper;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; SettingsBaseActivity creates listeners with 0 to 5.
     */
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch(index) {

            case 0 :

                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(activity.getString(R.string.title_gallery));

                LayoutInflater inflater = (LayoutInflater)
                        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if(inflater != null) {

                    // The clicked row is passed as the parent only for layout parameters, since
                    // attachToRoot is false, so it must be a ViewGroup.
                    View dialogView = inflater.inflate(R.layout.settings_gallery_dialog, (ViewGroup) v, false);
                    if (dialogView != null) {

                        ((AlertParams) builder.params).view = dialogView;
                        RadioGroup radioGroup = dialogView.findViewById(R.id.settings_gallery_radio_group);

                        // The third option is not offered up to API 28
                        if (Build.VERSION.SDK_INT <= 28){
                            radioGroup.removeViewAt(2);
                        }

                        // The current mode preselects its radio button; a mode outside 0 to 2
                        // leaves selection at 0.
                        int selection = 0;
                        switch (activity.prefs.getThemeMode()) {
                            case 0:
                                selection = R.id.rb_gallery_0;
                                break;
                            case 1:
                                selection = R.id.rb_gallery_1;
                                break;
                            case 2:
                                selection = R.id.rb_gallery_2;
                                break;
                        }

                        radioGroup.check(selection);

                        // OK hands the radio group to SettingsDialogClickListener with 1, while
                        // Cancel only closes the dialog.
                        builder.setPositiveButton(android.R.string.ok, new SettingsDialogClickListener(activity, radioGroup, 1));
                        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);

                        // Stored on the activity so that its onPause can dismiss the dialog.
                        activity.dialog = builder.create();
                        activity.dialog.show();
                    }
                }

                break;

            case 1 :
                activity.startActivity(new Intent(activity, SubscribeActivity.class));
                break;
            case 2 :
                activity.startActivity(new Intent(activity, TutorialActivity.class));
                break;
            case 3 :
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID")));
                break;
            case 4 :
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://changelog.app.example")));
                break;
            default :
                // The status is set to uploading before the account check and is replaced if no
                // account is signed in.
                activity.showStatus("Uploading backup", true);
                Log.e("SettingsActivityLogic", "backupToDrive: ");
                GoogleSignInAccount account = GoogleSignInHelper.getLastAccount(activity);
                if (account == null) {
                    activity.showStatus("No account signed in", false);
                } else {
                    DriveHelper driveHelper = new DriveHelper(activity, account);
                    // The activity must be a ViewModelOwner for this provider. All items from the
                    // ItemViewModel repository are wrapped in a BackupWellelix and turned into
                    // JSON by Gson.
                    ArrayList items = ((ItemViewModel) new ViewModelProvider((ViewModelOwner) activity).get(ItemViewModel.class)).repository.getAll();
                    BackupWellelix backup = new BackupWellelix(items);
                    String json = new Gson().toJson(backup);
                    DebugLog.log("backupToDrive: json = ", json, "SettingsActivityLogic");

                    try {

                        String encrypt = CryptoHelper.encrypt(json);
                        Log.e("SettingsActivityLogic", "backupToDrive: try encrypt ");
                        Log.e("SettingsActivityLogic", "backupToDrive: " + encrypt);
                        // The ActionHandler built with 26 and the activity receives the upload
                        // result. Any exception from encrypting or from starting the upload lands
                        // in the catch, which shows a connection error instead.
                        driveHelper.uploadBackupFileToDrive(encrypt, new ActionHandler(26, activity));
                    } catch (Exception e) {
                        Log.e("SettingsActivityLogic", "backupToDrive: err catch = " + e.getLocalizedMessage());
                        activity.showStatus("Unable to connect with Drive", false);
                    }


                }
                break;
        }
    }

}
