/*
 * Consumes taps on the home app bar: attaching this listener makes the bar clickable, and onClick
 * only plays the standard click sound, whatever kind holds.
 */
package app.home;

import android.view.View;

/** Taps on the home app bar's background (kind 2) are taken by the bar, not passed to the list below. */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;

    public HomeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.playSoundEffect(android.view.SoundEffectConstants.CLICK);
    }
}
