/*
 * Gives transitions an epicenter equal to the visible on-screen rectangle of the popup's anchor,
 * measured anew on every query so it follows the anchor if it moves.
 */
package app.notification;

import android.graphics.Rect;
import android.transition.Transition;
import android.view.View;

import popup.AnchoredPopup;

public final class CardEpicenterCallback extends Transition.EpicenterCallback {

    public final AnchoredPopup anchor;

    public CardEpicenterCallback(AnchoredPopup anchor) {
        super();
        this.anchor = anchor;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        Rect epicenter = new Rect();
        ((View) anchor.anchorView).getGlobalVisibleRect(epicenter);
        return epicenter;
    }
}
