/*
 * Hands a prepared MediaPlayer to its PlayerService, then schedules the service's stopRunnable on
 * the service handler.
 */
package player;

import android.media.MediaPlayer;

import it.wellelix.core.services.PlayerService;

/** Starts the prepared audio and the player notification's progress loop (PlayerTask 3, every 200 ms). */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerService service;

    public PreparedListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        service.onPrepared(mediaPlayer);
        // Removing first keeps a single queued copy, so repeated preparation does not stack runs.
        service.handler.removeCallbacks(service.stopRunnable);
        service.handler.post(service.stopRunnable);
    }
}
