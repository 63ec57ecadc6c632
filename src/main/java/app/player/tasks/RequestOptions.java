/*
 * Fitting choices read by ImageRequest.into; only centerCrop decides the scale type there.
 */
package app.player.tasks;

import android.view.Gravity;

/** How a loaded picture is fitted into its view. */
public final class RequestOptions {
    public boolean centerCrop;
    public int gravity = Gravity.CENTER;
}
