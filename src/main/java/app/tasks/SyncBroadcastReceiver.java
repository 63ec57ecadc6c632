/*
 * One receiver class serves two owners, chosen by kind. Kind 10 casts target to PlayerService and
 * any other kind casts it to HomeActivityLogic, so the target passed in must match the kind.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.HomeActivityLogic;
import it.wellelix.core.services.PlayerService;

/**
 * Kind 11: the home screen hears a sync start (ACTION_SYNC_LOADING) or end (ACTION_SYNC_LOADED) and
 * shows or hides its progress. Kind 10: the player hears ACTION_STOP_AUDIO and stops.
 */
public final class SyncBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SyncBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Kind 10 returns here for every action, so sync broadcasts never reach a player, and
        // other actions are ignored.
        if (kind == 10) {
            if ("it.wellelix.ACTION_STOP_AUDIO".equals(action)) {
                ((PlayerService) target).stopPlayback();
                ((PlayerService) target).stopSelf();
            }
            return;
        }
        // Unmatched actions change nothing. A null action matches neither branch, since equals is
        // called on the constant.
        if ("it.wellelix.ACTION_SYNC_LOADING".equals(action)) ((HomeActivityLogic) target).setSyncLoading(true);
        else if ("it.wellelix.ACTION_SYNC_LOADED".equals(action)) ((HomeActivityLogic) target).setSyncLoading(false);
    }
}
