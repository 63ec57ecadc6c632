/*
 * Runs one job per instance, chosen by taskId, against whatever object target holds. The jobs are:
 * throw with a message, suppress list layout, start a ConfigTask and report a flag to an activity,
 * refresh a media-player notification, request a location, fade a preview, reset shortcut-slot
 * buttons, trim a buffered store and rebuild its journal, prefetch map tiles into a memory cache,
 * trim a SQLite tile cache by expiry, or run a guarded runnable. The branches share no state
 * beyond the two final fields. Only the notification branch reposts this same instance, so it
 * repeats until playback stops.
 */
package app.player.tasks;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.Xe;

import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.services.PlayerService;
import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.create.CreateQrActivity;
import it.wellelix.ui.edit.EditAppListActivity;

import app.core.context.ActionHandler;
import app.base.BaseActivity;
import listeners.AnimListener;
import app.clipboard.TaskDispatcher;
import compat.CustomViewStyle;
import compat.NotificationBuilder;
import task.ConfigTask;
import app.data.cursor.ResourceHolder;
import app.store.TypedHolder;
import imaging.ImageDecoder;
import io.LogBuffer;
import io.LogWriter;
import io.StreamLog;
import app.list.ListItemHolder;
import lock.SourceLock;
import cache.MemoryCache;
import app.notification.NotificationHelper;
import remote.RemoteViewsColorSetter;
import compat.AppThemeHolder;
import compat.DrawableResolver;
import app.alarm.ui.ItemListHolder;
import mapconfig.CacheConfig;
import sources.TileSource;
import sources.TileSourceBase;
import store.BufferedStore;
import app.map.tile.TileCache;
import app.map.tile.TileException;
import app.map.tile.TileProvider;
import app.map.tile.TileSourceWrapper;
import it.wellelix.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * Runs one of several unrelated jobs chosen by taskId. The type of target depends on taskId, and a
 * mismatched pair fails with ClassCastException. There is no case 7, so 7 and any other unlisted
 * id fall to the default branch, which expects a TypedHolder (its once-only runner).
 */
public final class PlayerTask implements Runnable {
    /**
     * Fixed at construction, so an instance that is reposted to a handler always repeats the same
     * branch.
     */
    public final int taskId;
    /**
     * Each branch casts this to the type it needs, so whether run succeeds depends on the caller
     * pairing the right object with taskId.
     */
    public final Object target;

    public PlayerTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                StringBuilder sb = (StringBuilder) this.target;
                // Always throws, with the builder's current text as the message, so this case
                // needs no break.
                throw new NullPointerException(sb.toString());
            case 1:
                ((ItemListHolder) this.target).recyclerView.suppressLayout(true);
                break;
            case 2:
                Xe xe = (Xe) this.target;
                ActionHandler actionHandler = new ActionHandler(xe.v);
                Cp cp = new Cp();
                cp.q = false;
                cp.v = actionHandler;
                cp.w = null;
                cp.x = null;
                // The ConfigTask is started with id 17 either way. The only difference is whether
                // the string from xe.E is stored on cp or, when it is null, the boolean flag is
                // set instead.
                String value = (String) xe.E;
                if (value != null) {
                    cp.y = value;
                    new ConfigTask(actionHandler, null, cp, 17).start();
                } else {
                    cp.q = true;
                    new ConfigTask(actionHandler, null, cp, 17).start();
                }
                Log.e("PremiumDetector", "is forever premium: " + WellelixApp.followSystemTheme + "; who = " + ((String) xe.B));
                ((BaseActivity) ((TaskDispatcher) xe.C).target).onPremiumChecked(WellelixApp.followSystemTheme, !xe.w);
                break;
            case 3:
                PlayerService playerService = (PlayerService) this.target;
                MediaPlayer mediaPlayer = playerService.mediaPlayer;
                // A null player or one that is not playing goes to stopPlayback. Because that path
                // does not repost this task, the refresh loop ends there.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int duration = playerService.mediaPlayer.getDuration();
                    int currentPosition = playerService.mediaPlayer.getCurrentPosition();
                    int remaining = duration - currentPosition;
                    PlayerService.formatTime(remaining);
                    // duration and currentPosition come from MediaPlayer in milliseconds. These
                    // two strings feed the big layout's elapsed and duration labels.
                    String elapsedText = "" + PlayerService.formatTime(currentPosition);
                    String durationText = PlayerService.formatTime(duration);
                    ImageDecoder.decode(playerService.currentItem.getImage());
                    String title = playerService.currentItem.getTitle();
                    int id = playerService.currentItem.getId();
                    NotificationHelper notificationHelper = playerService.notifier;
                    Context context = notificationHelper.context;
                    Object lock = AppThemeHolder.lock;
                    Bitmap bitmap = NotificationHelper.drawableToBitmap(DrawableResolver.getDrawable(context, R.drawable.ic_music_note));
                    RemoteViews remoteViews = new RemoteViews(notificationHelper.context.getPackageName(), R.layout.notification_player_small);
                    // Progress is currentPosition out of duration, and false keeps the bar
                    // determinate. For example, position 45000 of duration 180000 shows a
                    // quarter-filled bar.
                    remoteViews.setProgressBar(R.id.noti_progress_bar, duration, currentPosition, false);
                    Context context2 = notificationHelper.context;
                    Intent intent = new Intent(context2, PlayerService.class);
                    intent.setAction("it.wellelix.action.STOP");
                    intent.putExtra("it.wellelix.action.EXTRA_ID", id);
                    // The tap sends the STOP action with this item's id back to PlayerService.
                    // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
                    // require, and FLAG_UPDATE_CURRENT lets a matching pending intent take the
                    // fresh extras.
                    remoteViews.setOnClickPendingIntent(R.id.noti_play, PendingIntent.getService(context2, NotificationHelper.randomRequestCode() + id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                    remoteViews.setImageViewBitmap(R.id.noti_play_icon, NotificationHelper.tintBitmap(bitmap, notificationHelper.resolveAccentColor()));
                    // The big layout repeats the small one's progress bar, stop action and tinted
                    // icon. It adds the title, the elapsed and duration texts, and shows the
                    // controls (visibility 0 is View.VISIBLE).
                    RemoteViews bigRemoteViews = new RemoteViews(notificationHelper.context.getPackageName(), R.layout.notification_player_big);
                    bigRemoteViews.setTextViewText(R.id.player_title, title);
                    bigRemoteViews.setProgressBar(R.id.noti_progress_bar, duration, currentPosition, false);
                    Context context3 = notificationHelper.context;
                    Intent intent2 = new Intent(context3, PlayerService.class);
                    intent2.setAction("it.wellelix.action.STOP");
                    intent2.putExtra("it.wellelix.action.EXTRA_ID", id);
                    bigRemoteViews.setOnClickPendingIntent(R.id.noti_play, PendingIntent.getService(context3, NotificationHelper.randomRequestCode() + id, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                    bigRemoteViews.setImageViewBitmap(R.id.noti_play_icon, NotificationHelper.tintBitmap(bitmap, notificationHelper.resolveAccentColor()));
                    bigRemoteViews.setTextViewText(R.id.player_elapsed, elapsedText);
                    bigRemoteViews.setTextViewText(R.id.player_duration, durationText);
                    bigRemoteViews.setViewVisibility(R.id.player_controls, 0);
                    // From API 31 on, both layouts get their tint and progress tint set to the
                    // helper's primary text color.
                    if (Build.VERSION.SDK_INT >= 31) {
                        RemoteViewsColorSetter.applyTint(bigRemoteViews, ColorStateList.valueOf(notificationHelper.resolvePrimaryTextColor()));
                        RemoteViewsColorSetter.applyProgressTint(bigRemoteViews, ColorStateList.valueOf(notificationHelper.resolvePrimaryTextColor()));
                        RemoteViewsColorSetter.applyTint(remoteViews, ColorStateList.valueOf(notificationHelper.resolvePrimaryTextColor()));
                        RemoteViewsColorSetter.applyProgressTint(remoteViews, ColorStateList.valueOf(notificationHelper.resolvePrimaryTextColor()));
                    }
                    // Built on the Wellelix_channel_min channel, with the title passed through
                    // limitLength and both custom views attached under a CustomViewStyle.
                    NotificationBuilder notificationBuilder = new NotificationBuilder(notificationHelper.context, "Wellelix_channel_min");
                    notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
                    notificationBuilder.notification.icon = R.drawable.ic_notification;
                    notificationBuilder.setStyle(new CustomViewStyle());
                    notificationBuilder.contentView = remoteViews;
                    notificationBuilder.bigContentView = bigRemoteViews;
                    notificationBuilder.priority = 1;
                    notificationBuilder.setFlag(2, true);
                    notificationBuilder.color = notificationHelper.accentColor;
                    // The delete action appears only when the reported duration is 0.
                    if (duration == 0) {
                        notificationBuilder.addAction(R.drawable.ic_delete, notificationHelper.context.getString(R.string.player_delete), notificationHelper.buildDeleteIntent(id));
                    }
                    // Posting under the item id replaces the previous notification for that item
                    // on each refresh instead of stacking new ones.
                    notificationHelper.postToManager(id, notificationBuilder.build());
                    // Reposts this same task 200 ms later, so the notification refreshes about
                    // five times a second while playback continues.
                    playerService.handler.postDelayed(this, 200L);
                    break;
                } else {
                    playerService.stopPlayback();
                    break;
                }
            case 4:
                ((CreateLocationActivity) this.target).requestLocation();
                break;
            case 5:
                ((CreateQrActivity) this.target).framePreview.animate().alpha(0.0f).setListener(new AnimListener(13, this));
                break;
            case 6:
                EditAppListActivity editAppListActivity = (EditAppListActivity) this.target;
                // only the first holder with a visible plus button stays enabled
                int shown = -1;
                // Checks positions 0 to 8, nine slots in total. Holders that are not currently
                // bound come back null and are skipped.
                for (int position = 0; position <= 8; position++) {
                    ListItemHolder listItemHolder = (ListItemHolder) editAppListActivity.slotRecycler.findViewHolderForPosition(position, false);
                    if (listItemHolder != null) {
                        View view = listItemHolder.itemView;
                        // Every bound slot is first made unclickable and has both plus views
                        // scaled to 0, so a slot enabled on an earlier pass is reset.
                        view.setClickable(false);
                        View plusButton = listItemHolder.plusButton;
                        plusButton.animate().scaleX(0.0f).scaleY(0.0f);
                        View plusIcon = listItemHolder.plusIcon;
                        plusIcon.animate().scaleX(0.0f).scaleY(0.0f);
                        boolean plusVisible = plusButton.getVisibility() == View.VISIBLE;
                        Log.e("ShortCutActivity", "getPlusVisibility pos " + position + " - " + plusVisible);
                        // shown goes from -1 to 0 on the first match, which blocks any later one.
                        // For example, with plus buttons hidden at 0 and 1 but visible at 2 and 5,
                        // only slot 2 is restored and clickable.
                        if (plusVisible && shown < 0) {
                            shown++;
                            plusButton.animate().scaleX(1.0f).scaleY(1.0f);
                            plusIcon.animate().scaleX(1.0f).scaleY(1.0f);
                            view.setClickable(true);
                        }
                    }
                }
                break;
            case 8:
                BufferedStore bufferedStore = (BufferedStore) this.target;
                synchronized (bufferedStore) {
                    // Equivalent to initialized && !closed, so a store that is not yet initialized
                    // or is already closed is left untouched. All the work below runs while
                    // holding the store's monitor.
                    if (!(!((BufferedStore) this.target).initialized | ((BufferedStore) this.target).closed)) {
                        try {
                            // trimToSize() declares no IOException; this keeps the catch below legal
                            if (false) {
                                throw (IOException) null;
                            }
                            ((BufferedStore) this.target).trimToSize();
                        } catch (IOException ignored) {
                            ((BufferedStore) this.target).trimFailed = true;
                        }
                        try {
                            // After a rebuild, redundantOpCount restarts at 0, so the next check
                            // counts only operations made since this rebuild.
                            if (((BufferedStore) this.target).journalRebuildRequired()) {
                                ((BufferedStore) this.target).rebuildJournal();
                                ((BufferedStore) this.target).redundantOpCount = 0;
                            }
                        } catch (IOException ignored) {
                            // On failure, rebuildFailed is recorded and journalWriter is swapped
                            // for a new LogWriter over a LogBuffer, so later journal writes no
                            // longer go through the previous writer.
                            BufferedStore bufferedStore2 = (BufferedStore) this.target;
                            bufferedStore2.rebuildFailed = true;
                            Logger logger = StreamLog.logger;
                            bufferedStore2.journalWriter = new LogWriter(new LogBuffer());
                        }
                    }
                }
                break;
            case 9:
                // Each pass fetches at most one tile, and the branch returns once the source
                // iterator runs dry.
                while (true) {
                    ResourceHolder resourceHolder = (ResourceHolder) this.target;
                    long tileIndex = -1;
                    // skip indices whose tile is already in the memory cache
                    while (true) {
                        SourceLock sourceLock = (SourceLock) resourceHolder.items;
                        // hasNext and next are called under one lock. Any other code locking the
                        // same SourceLock therefore cannot take the last element between the two
                        // calls.
                        synchronized (sourceLock) {
                            if (!((Iterator) resourceHolder.source).hasNext()) {
                                tileIndex = -1;
                                break;
                            }
                            tileIndex = (Long) ((Iterator) resourceHolder.source).next();
                        }
                        if (((MemoryCache) resourceHolder.filter).get(tileIndex) == null) {
                            break;
                        }
                    }
                    // -1 is the exhaustion marker, so a real tile index of -1 would also end the
                    // prefetch.
                    if (tileIndex != -1) {
                        ResourceHolder resourceHolder2 = (ResourceHolder) this.target;
                        // Providers are tried in list order, and the first one that yields a
                        // drawable wins.
                        for (TileProvider tileProvider : (List<TileProvider>) resourceHolder2.primary) {
                            try {
                                if (tileProvider instanceof TileSourceWrapper) {
                                    TileSource tileSource = (TileSource) ((TileSourceWrapper) tileProvider).tileSource.get();
                                    // A wrapped source whose policy has bit 2 set is passed over
                                    // without any load attempt.
                                    if (tileSource instanceof TileSourceBase && (((TileSourceBase) tileSource).policy.flags & 2) != 0) {
                                        continue;
                                    }
                                }
                                Drawable drawable = tileProvider.getTileLoader().loadTile(tileIndex);
                                if (drawable == null) {
                                    continue;
                                }
                                MemoryCache memoryCache = (MemoryCache) resourceHolder2.filter;
                                // The put happens under the entries map's own lock, since the
                                // lookup above runs outside it.
                                synchronized (memoryCache.entries) {
                                    memoryCache.entries.put(tileIndex, drawable);
                                }
                                break;
                            } catch (TileException ignored) {
                            }
                        }
                    } else {
                        return;
                    }
                }
            case 10:
                // With no database or a closed one, nothing is indexed or trimmed.
                SQLiteDatabase database = TileCache.getDatabase();
                if (database != null && database.isOpen()) {
                    // The index on expires serves the ORDER BY expires query used by the trimming
                    // loop.
                    database.execSQL("CREATE INDEX IF NOT EXISTS expires_index ON tiles (expires);");
                    long length = TileCache.databaseFile.length();
                    // Trimming starts only above maxCacheSize and aims down to trimCacheSize. For
                    // example, a 120 MB file with max 100 MB and trim 80 MB sets bytesToFree to 40
                    // MB.
                    if (length > CacheConfig.getInstance().maxCacheSize) {
                        // delete expiring tiles in batches until enough bytes are freed
                        long bytesToFree = length - CacheConfig.getInstance().trimCacheSize;
                        int batchSize = CacheConfig.getInstance().batchSize;
                        long pauseMillis = CacheConfig.getInstance().pauseMillis;
                        StringBuilder builder = new StringBuilder();
                        SQLiteDatabase cleanupDatabase = TileCache.getDatabase();
                        boolean first = true;
                        while (bytesToFree > 0) {
                            if (first) {
                                first = false;
                            } else if (pauseMillis > 0) {
                                try {
                                    Thread.sleep(pauseMillis);
                                } catch (InterruptedException ignored) {
                                }
                            }
                            System.currentTimeMillis();
                            Cursor cursor;
                            try {
                                // LENGTH(HEX(tile))/2 gives the blob size in bytes, because hex
                                // doubles the length. Rows with a null expires are never selected,
                                // so tiles without an expiry are never deleted here.
                                cursor = cleanupDatabase.rawQuery("SELECT key,LENGTH(HEX(tile))/2 FROM tiles WHERE expires IS NOT NULL " + "ORDER BY " + "expires" + " ASC LIMIT " + batchSize, null);
                            } catch (Exception e) {
                                TileCache.logException(e);
                                return;
                            }
                            cursor.moveToFirst();
                            builder.setLength(0);
                            builder.append("key in (");
                            String separator = "";
                            // Keys are added soonest-expiring first until the freed total covers
                            // the target. For example, needing 100 bytes with tiles of 60 and 50
                            // takes both and stops, leaving bytesToFree at -10.
                            while (!cursor.isAfterLast()) {
                                long key = cursor.getLong(0);
                                long tileSize = cursor.getLong(1);
                                cursor.moveToNext();
                                builder.append(separator);
                                builder.append(key);
                                bytesToFree -= tileSize;
                                separator = ",";
                                if (bytesToFree <= 0) {
                                    break;
                                }
                            }
                            cursor.close();
                            // An empty separator means the batch returned no rows. Cleanup stops
                            // then, even if bytesToFree is still positive.
                            if ("".equals(separator)) {
                                return;
                            }
                            builder.append(')');
                            try {
                                // Deletes exactly the keys gathered into the "key in (...)"
                                // clause.
                                cleanupDatabase.delete("tiles", builder.toString(), null);
                            } catch (SQLiteFullException e) {
                                Log.e("OsmDroid", "SQLiteFullException while cleanup.", e);
                                TileCache.logException(e);
                            } catch (Exception e) {
                                TileCache.logException(e);
                                return;
                            }
                        }
                    }
                } else {
                    CacheConfig.getInstance();
                }
                break;
            default:
                TypedHolder runOnceTask = (TypedHolder) this.target;
                try {
                    ((Runnable) runOnceTask.source).run();
                } finally {
                    ((AtomicBoolean) runOnceTask.target).set(false);
                }
                break;
        }
    }
}
