/*
 * Consumes taps on a card's background: setting any click listener makes the view clickable, so
 * the tap stops here and only plays the standard click sound, whatever kind holds.
 */
package app.home;

import android.view.View;

/**
 * Taps on a card's own background (kind 0 the exit confirmation, kind 1 the expanded account
 * panel) are taken by the card, so they do not reach the list below it.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int kind;

    public CardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.playSoundEffect(android.view.SoundEffectConstants.CLICK);
    }
}
