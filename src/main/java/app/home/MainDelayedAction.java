/*
 * Deferred actions for the main screen, posted through a Handler by MainClickListener and
 * HomeActivityLogic and chosen by an action code. Case 0 builds the sign-in dialog and stores it
 * in progressDialog so that onDestroy can reach it. Case 2 removes active items from ItemStore and
 * then signs out with callback code 1. Case 5 exports every item: it turns them into JSON with
 * Gson, encodes the JSON with CryptoHelper, writes a file and shares it through FileProvider. Any
 * other code not handled opens a fixed changelog web page.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import app.crypto.CryptoHelper;
import app.dialog.CancelListener;
import app.dialog.ConfirmListener;
import app.util.ItemUtils;
import model.Ruppu;
import app.store.ItemStore;
import it.wellelix.R;

import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MainDelayedAction implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainDelayedAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The dialog pairs a CancelListener with a ConfirmListener built for this activity
                // with code 1.
                MainActivity mainActivity = this.activity;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity);
                builder.A(mainActivity.getString(R.string.sign_in));
                builder.w(mainActivity.getString(R.string.sign_in_backup_message));
                builder.x(mainActivity.getString(android.R.string.cancel), new CancelListener(1));
                String positiveText = mainActivity.getString(android.R.string.ok);
                ConfirmListener confirmListener = new ConfirmListener(mainActivity, 1);
                AlertParams params = builder.w;
                params.g = positiveText;
                params.h = confirmListener;
                builder.v();
                AlertDialog create = builder.l();
                // The dialog is stored before it is shown, so onDestroy can reach it even if the
                // activity ends while it is open.
                mainActivity.progressDialog = create;
                create.show();
                return;
            case 1:
                ItemUtils.animateFab(this.activity, true, this.activity.fab, this.activity.exitConfirmCard);
                this.activity.dimOverlay.animate().alpha(1.0f).setDuration(210);
                return;
            case 2:
                // Only active (pinned) items are removed from ItemStore. The cast requires getActive() to
                // return an ArrayList.
                for (Ruppu item : (ArrayList<Ruppu>) this.activity.itemRepository.getActive()) {
                    if (item.isActive()) {
                        ItemStore.remove(this.activity, item);
                    }
                }
                // Sign-out runs only after the ItemStore entries are removed, and the result goes
                // to callback code 1.
                this.activity.signInClient.signOut().addOnCompleteListener(this.activity, new MainActivityCallbacks(this.activity, 1));
                return;
            case 3:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, ArchivedActivity.class));
                return;
            case 5:
                // Exports every item, not just the active ones, wrapped in BackupWellelix before
                // Gson turns it into JSON.
                String itemsAsJson = new Gson().toJson(new BackupWellelix(this.activity.itemRepository.getAll()));
                try {
                    String encode = CryptoHelper.encode(itemsAsJson);
                    MainActivity mainActivity4 = this.activity;
                    // Encoding and writing share this try block, so a failure in either step lands
                    // in the catch below.
                    File writeBackupFile = MainActivity.writeBackupFile(mainActivity4, encode);
                    String shareText = this.activity.getString(R.string.share_backup_text);
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The FileProvider authority must match the one the app declares, or
                    // getUriForFile throws IllegalArgumentException and the catch turns it into a
                    // toast.
                    Uri uri = FileProvider.getUriForFile(mainActivity4, "it.wellelix.provider", writeBackupFile);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("application/octet-stream");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Lets the app picked in the chooser read the shared file through the content
                    // URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mainActivity4.startActivity(Intent.createChooser(intent, null));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://changelog.notes.example")));
        }
    }
}
