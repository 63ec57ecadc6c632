/*
 * A click listener that restores a chosen Drive backup on the account screen. It writes the
 * backup's items through the screen's repository, clears the restore flag and starts sync.
 * holder.source must be an AccountActivity, or the cast fails.
 */
package app.backup;

import android.view.View;

import app.store.TypedHolder;
import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.ui.intro.AccountActivity;

/** Kind 8: the account screen's "restore" button for a Drive backup found after sign-in (holder.source is the screen). */
public final class BackupChoiceListener implements View.OnClickListener {
    public final TypedHolder holder;
    public final int kind;
    public final BackupWellelix backup;

    public BackupChoiceListener(TypedHolder holder, int kind, BackupWellelix backup) {
        this.holder = holder;
        this.kind = kind;
        this.backup = backup;
    }

    @Override
    public void onClick(View v) {
        // The backup's items go into the local database; the sync that follows sends those the server lacks.
        AccountActivity activity = (AccountActivity) holder.source;
        // A backup with no item list skips the insert but still clears the flag and goes on to the
        // sync.
        if (backup.getWellelixList() != null) {
            activity.itemRepository.insertAll(backup.getWellelixList());
        }
        activity.preferencesHelper.clearDriveRestoreFlag();
        activity.startSyncAndOpenWall();
    }
}
