/*
 * Plays the audio URI stored as an item's content with one MediaPlayer, as a started service
 * driven by PLAY, STOP and STOP_ONE actions. PLAY first tears down any current player through
 * stopPlayback, which also reposts the notification of every pinned type-10 item. STOP_ONE stops
 * only when the playing item matches the given id, then cancels just that item's notification. A
 * receiver built with this service is registered in onCreate and unregistered in onDestroy.
 */
package it.wellelix.core.services;

import compat.NotificationCompatManager;

import imaging.ImageDecoder;

import model.Ruppu;

import app.notification.NotificationHelper;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import app.player.tasks.PlayerTask;

import app.tasks.SyncBroadcastReceiver;

import it.wellelix.R;
import it.wellelix.core.db.item.WellelixRepository;

import java.util.ArrayList;

import player.PreparedListener;
import player.CompletionListener;

public class PlayerService extends Service implements MediaPlayer.OnPreparedListener {

    /**
     * Null when no player exists; both stop methods release the player and set this back to null.
     */
    public MediaPlayer mediaPlayer = null;
    public Handler handler;
    /**
     * The item of the last PLAY, which STOP_ONE compares against its id.
     */
    public Ruppu currentItem;

    public WellelixRepository database;
    public NotificationHelper notifier;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 registerReceiver takes an export flag; the receiver is registered as
            // exported.
            registerReceiver(stopReceiver, new IntentFilter("it.wellelix.ACTION_STOP_AUDIO"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(stopReceiver, new IntentFilter("it.wellelix.ACTION_STOP_AUDIO"));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The default result is START_STICKY, and a sticky service restarted by the system is
        // called with a null intent, which is only logged here.
        if (intent == null){
            Log.e("PlayerService", "onStartCommand: null" );
            return super.onStartCommand(intent, flags, startId);
        }

        if ("it.wellelix.action.PLAY".equals(intent.getAction())) {

            int id = intent.getIntExtra("it.wellelix.action.EXTRA_ID", -1);
            Log.e("PlayerService", "onStartCommand: PLAY " );
            Log.e("PlayerService", "onStartCommand: id = " + id);
            Log.e("PlayerService", "onStartCommand: startId = " + startId);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            // Stopping first keeps at most one player alive; this also reposts the pinned audio
            // notifications.
            stopPlayback();

            Ruppu item = database.getById(id);
            currentItem = item;

            Uri path = Uri.parse(item.getContent());
            Log.e("PlayerService", "onStartCommand: path " + path);
            // MediaPlayer.create returns an already prepared player, or null when the URI can't be
            // opened.
            mediaPlayer = MediaPlayer.create(this, path);

            if (mediaPlayer == null) {
                Toast.makeText(this, getString(R.string.audio_not_found), Toast.LENGTH_SHORT).show();
            } else {
                mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            }
        }

        if ("it.wellelix.action.STOP".equals(intent.getAction())) {
            Log.e("PlayerService", "onStartCommand: STOP" );
            int id = intent.getIntExtra("it.wellelix.action.EXTRA_ID", -1);
            Log.e("PlayerService", "onStartCommand: id = " + id);
            Log.e("PlayerService", "onStartCommand: startId = " + startId);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            stopPlayback();
            stopSelf();
        }

        if ("it.wellelix.action.STOP_ONE".equals(intent.getAction())) {
            Log.e("PlayerService", "onStartCommand: STOP" );
            int id = intent.getIntExtra("it.wellelix.action.EXTRA_ID", -1);
            Log.e("PlayerService", "onStartCommand: id = " + id);
            Log.e("PlayerService", "onStartCommand: startId = " + startId);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            // Only a player that is playing the item with the given id is stopped; otherwise the
            // action does nothing.
            if (mediaPlayer != null && mediaPlayer.isPlaying() && currentItem != null) {
                if (currentItem.getId() == (id)) {
                    // Stopping by id cancels that one notification instead of reposting the pinned
                    // ones.
                    stopPlaybackById(id);
                    stopSelf();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("PlayerService", "onPrepared: " );
        mp.start();
    }

    public void stopPlayback() {
        Log.e("PlayerService", "stop: " );
        database = new WellelixRepository(getApplication());
        notifier = new NotificationHelper(this);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field lets the null checks elsewhere see that no player exists.
            mediaPlayer = null;
        }
        ArrayList<Ruppu> list = database.getAll();
        // restore the notifications of pinned audio items
        for (Ruppu item : list){
            // Every pinned type-10 item gets its notification rebuilt, not only the one that was
            // playing.
            if (item.isPinned() && item.getType() == 10){
                Log.e("PlayerService", "stop: " + item.getContent());
                Bitmap bitmap = ImageDecoder.decodeBitmap(item.getImageData());
                ImageDecoder data = new ImageDecoder(bitmap, item.getTitle(), item.getContent(), item.getId());
                data.type = item.getType();
                data.link = item.getExtraInfo();
                notifier.postNotification(data, item.getAlarmTime() != 0);
            }
        }
        // Drops any pending posts of stopRunnable on handler.
        handler.removeCallbacks(stopRunnable);
    }

    public void stopPlaybackById(int id) {
        Log.e("PlayerService", "stop: " );
        database = new WellelixRepository(getApplication());
        notifier = new NotificationHelper(this);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // This local shadows the notifier field; the notification id cancelled is the item id.
        NotificationCompatManager notifier = new NotificationCompatManager(this);
        notifier.cancel(id);
        handler.removeCallbacks(stopRunnable);
    }

    public final SyncBroadcastReceiver stopReceiver = new SyncBroadcastReceiver(10, this);

    public final PlayerTask stopRunnable = new PlayerTask(3, this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("PlayerService", "onDestroy: " );
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        unregisterReceiver(stopReceiver);
    }

    public static String formatTime(long millis) {
        // Hours appear only when non-zero, minutes are unpadded and seconds are padded to two
        // digits. For example, 3,725,000 ms is 1 hour with 125,000 ms left, giving 1:2:05, and
        // 59,000 ms gives 0:59.
        String str = ((int) (millis / 3600000)) > 0 ? ((int) (millis / 3600000)) + ":" : "";
        long remainder = millis % 3600000;
        return str + ((int) (remainder / 60000)) + ":" + (((int) ((remainder % 60000) / 1000)) < 10 ? "0" + "" + ((int) ((remainder % 60000) / 1000)) : "" + ((int) ((remainder % 60000) / 1000)));
    }

}
