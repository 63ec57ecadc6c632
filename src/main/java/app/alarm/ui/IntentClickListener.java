/*
 * Handles taps on the action button of several row holders, using an integer mode to pick which
 * holder class to cast to. In selection mode each branch forwards the tap to the holder's
 * cardView, so the button acts like the card. Otherwise it launches the Intent captured at bind
 * time. Mode 3 starts a service instead of an activity, and only the default branch handles a null
 * Intent.
 */
package app.alarm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import it.wellelix.R;

public final class IntentClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final boolean selectionMode;
    public final Intent intent;
    /**
     * 0 selects BitmapDetailHolder, 1 BitmapTextHolder, 2 TextPairHolder and 3
     * TextPairServiceHolder. Any other value, such as the 4 that IconHolder passes, selects the
     * IconHolder branch.
     */
    public final int mode;

    public IntentClickListener(BaseViewHolder holder, boolean selectionMode, Intent intent, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.selectionMode = selectionMode;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Each cast relies on the mode matching the holder's class. A mismatch throws
                // ClassCastException on the first tap, not at bind.
                BitmapDetailHolder detailHolder = (BitmapDetailHolder) holder;
                if (selectionMode) {
                    detailHolder.cardView.callOnClick();
                } else {
                    detailHolder.itemView.getContext().startActivity(intent);
                }
                break;
            case 1:
                BitmapTextHolder textHolder = (BitmapTextHolder) holder;
                if (selectionMode) {
                    textHolder.cardView.callOnClick();
                } else {
                    textHolder.itemView.getContext().startActivity(intent);
                }
                break;
            case 2:
                TextPairHolder pairHolder = (TextPairHolder) holder;
                if (selectionMode) {
                    pairHolder.cardView.callOnClick();
                } else {
                    pairHolder.itemView.getContext().startActivity(intent);
                }
                break;
            case 3:
                TextPairServiceHolder pairServiceHolder = (TextPairServiceHolder) holder;
                if (selectionMode) {
                    pairServiceHolder.cardView.callOnClick();
                } else {
                    // startService delivers the Intent to a service rather than an activity, so
                    // the Intent built for this holder's items must name a service.
                    pairServiceHolder.itemView.getContext().startService(intent);
                }
                break;
            default:
                IconHolder iconHolder = (IconHolder) holder;
                if (selectionMode) {
                    iconHolder.cardView.callOnClick();
                } else if (intent != null) {
                    iconHolder.itemView.getContext().startActivity(intent);
                } else {
                    View button = iconHolder.button;
                    Toast.makeText(button.getContext(), button.getContext().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
