/*
 * Forwards a MediaPlayer's completion to the PlayerService it was built with.
 */
package player;

import android.media.MediaPlayer;

import it.wellelix.core.services.PlayerService;

/** At the end of the audio the player is released, the pinned audio notifications come back and the service stops. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerService service;

    public CompletionListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback is stopped through the service before stopSelf, so the player is handled while
        // the service still runs.
        service.stopPlayback();
        service.stopSelf();
    }
}
