/*
 * This is a single-method callback; its boolean picks between showing and hiding the sync
 * progress.
 */
package app.list;

/** Told when a sync starts or ends, to show or hide its progress. */
public interface SyncLoadingListener {
    void setSyncLoading(boolean show);
}
