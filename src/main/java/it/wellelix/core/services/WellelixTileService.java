/*
 * Quick Settings tile that opens the type chooser activity on tap and marks itself active each
 * time it starts listening.
 */
package it.wellelix.core.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import it.wellelix.ui.create.WellelixTypeChooserActivity;

public class WellelixTileService extends TileService {
    @Override
    public void onClick() {
        super.onClick();
        Intent eIntent = new Intent(this, WellelixTypeChooserActivity.class);
        eIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 34 the PendingIntent overload of startActivityAndCollapse is used; earlier
        // releases pass the plain intent built above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Intent intent = new Intent(this, WellelixTypeChooserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_UPDATE_CURRENT updates an existing pending intent with request code 1 instead
            // of keeping its old extras. FLAG_IMMUTABLE meets the mutability flag that newer
            // releases require.
            PendingIntent pIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            startActivityAndCollapse(pIntent);

        } else {
            startActivityAndCollapse(eIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = this.getQsTile();
        // getQsTile returns null when no tile is bound, and then the state update is skipped.
        if (tile == null) {
            return;
        }
        tile.setState(Tile.STATE_ACTIVE);
        tile.updateTile();
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        Log.e("WellelixTileService", "onStopListening: ");
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
    }
}
