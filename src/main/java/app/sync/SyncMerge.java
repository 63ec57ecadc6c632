/*
 * Merges a server item list into the local repository in one pass, then queues an upload job for
 * every local item the repository still reports as pending. Each server item is matched by its
 * server id. An unmatched item becomes a new row or adopts this device's row that is still being
 * posted. A matched item is overwritten only when the server copy was modified later. The queueing
 * loop reads getPending only after every write of the first loop has been made.
 */
package app.sync;

import android.content.Context;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.Data;

import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.worker.PostWorker;

import java.util.Collections;
import java.util.List;

import model.Ruppu;
import androidx.work.Constraints;

/** Brings the server's items into the local database and queues the local items the server lacks. */
public final class SyncMerge {
    private SyncMerge() {}

    /** Returns how many server items were written locally. */
    public static int merge(Context context, WellelixRepository repo, List<Ruppu> serverItems) {
        int written = 0;
        for (Ruppu item : serverItems) {
            // Server items without a server id can't be matched, so they are skipped and not
            // counted.
            if (item.getWellelixId() == null || item.getWellelixId().isEmpty()) {
                continue;
            }
            Ruppu local = repo.getByServerId(item.getWellelixId());
            if (local == null) {
                // Ids are per device: a server item new here gets a new local row, unless it is this phone's
                // item still being posted (same id and time stamp, no server id yet): it takes that row.
                Ruppu posting = repo.getById(item.getNotificationId());
                // The local id survives only for the row being posted: same id, no server id yet,
                // equal time stamp. In every other case, resetting the id to 0 is what gives the
                // new local row described above.
                if (posting == null || !posting.getWellelixId().isEmpty() || posting.getTimeStamp() != item.getTimeStamp()) {
                    item.setNotificationId(0);
                }
            } else if (item.getLastModified() > local.getLastModified()) {
                // A newer server copy replaces the local row in place by taking its local id. For
                // example, server lastModified 2000 over local 1500 is written, while 1500 over
                // 2000 is not.
                item.setNotificationId(local.getNotificationId());
            } else {
                // Equal or older server copies leave the local row untouched and are not counted.
                continue;
            }
            repo.insert(item);
            written++;
        }
        for (Ruppu item : repo.getPending()) {
            Log.e("SyncMerge", "queue post of local item " + item.getNotificationId());
            // There is one unique work per pending item, named after its local id. The same id
            // travels as input data under wellelix_notification_id, and the tag PostWellelix
            // groups all these jobs.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PostWorker.class);
            builder.setInputData(new Data(Collections.singletonMap("wellelix_notification_id", item.getNotificationId())));
            builder.setConstraints(new Constraints(2, false, false, false, false, -1L, -1L, Collections.emptySet()));
            WorkManagerImpl.getInstance(context).enqueueUniqueWork("PostWellelix" + item.getNotificationId(), 2,
                    Collections.singletonList(builder.addTag("PostWellelix").build()));
        }
        return written;
    }
}
