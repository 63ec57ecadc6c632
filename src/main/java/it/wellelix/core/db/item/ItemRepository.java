/*
 * Adds server sync to the local item store. After an insert or delete, an item whose wellelix id
 * is non-empty gets a one-time background job queued, and the job reads the item's ids from its
 * input. Each job is unique work named by the job name plus the server id, so repeated saves of
 * one item use the same name. On delete, the item is read before its row is removed, because its
 * server ids could not be looked up afterwards.
 */
package it.wellelix.core.db.item;

import android.app.Application;

import androidx.work.Data;

import it.wellelix.core.worker.DeleteWorker;
import it.wellelix.core.worker.PutWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import model.Ruppu;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.Constraints;

/**
 * The item repository under the name the home and edit screens use: their save and delete of an item on the
 * server queue its PutWorker / DeleteWorker, with the input those read ("wellelix_id", "wellelix_file_id").
 */
public class ItemRepository extends WellelixRepository {
    private final Application application;

    public ItemRepository(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    public long insert(Ruppu item) {
        // super.insert also writes the new row id back into item.
        long id = super.insert(item);
        // Items without a server id stay local only; no job is queued for them.
        if (!item.getWellelixId().isEmpty()) queue(PutWorker.class, "PutWellelix", item);
        return id;
    }

    @Override
    public void deleteById(int id) {
        // Must run before the delete; afterwards getById would return null and no job could be
        // queued.
        Ruppu item = getById(id);
        super.deleteById(id);
        if (item != null && !item.getWellelixId().isEmpty()) queue(DeleteWorker.class, "DeleteWellelix", item);
    }

    private void queue(Class<?> worker, String name, Ruppu item) {
        Map<String, Object> input = new HashMap<>();
        input.put("wellelix_id", item.getWellelixId());
        input.put("wellelix_file_id", item.getDriveFileId());
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new Data(input));
        builder.setConstraints(new Constraints(2, false, false, false, false, -1L, -1L, Collections.emptySet()));
        // Example: "PutWellelix" with server id "abc" gives the unique name "PutWellelixabc"; the
        // tag groups all jobs of one kind.
        WorkManagerImpl.getInstance(application).enqueueUniqueWork(name + item.getWellelixId(), 1, Collections.singletonList(builder.addTag(name).build()));
    }
}
