/*
 * Binds a Ruppu item to a text row whose button starts a service rather than an activity. The
 * layout and binding match the plain text pair holder. IntentClickListener mode 3 casts to this
 * class and calls startService with the Intent built for the item.
 */
package app.alarm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;
import it.wellelix.R;
import model.Ruppu;

public final class TextPairServiceHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button button;

    public TextPairServiceHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        button = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(item.getTitle());
        subtitleView.setText(item.getContent());
        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        // The listener keeps this bind's selectionMode. A mode change needs a rebind before taps
        // go to the card instead of starting the service.
        button.setOnClickListener(new IntentClickListener(this, selectionMode, intent, 3));
        button.setAlpha(selectionMode ? 0.3f : 1);
    }
}
