/*
 * Binds a Ruppu item to the simplest row: a title and an open button. The button's Intent is built
 * from the item at bind time and handed to OpenLinkClickListener in mode 0. That branch casts to
 * TitleButtonHolder and, when launching fails, falls back to a docs viewer page or a toast.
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

public final class TitleButtonHolder extends BaseViewHolder {

    public final TextView titleView;
    public final Button button;

    public TitleButtonHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        button = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu event, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(event, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(event.getTitle());
        Intent intent = CommonUtils.buildIntent(itemView.getContext(), event);
        // In selection mode the button is dimmed to 30% opacity. A tap on it still toggles selection
        // through the card.
        button.setAlpha(selectionMode ? 0.3f : 1);
        // Mode 0 and this class are tied together by the listener's cast, so changing one requires
        // changing the other.
        button.setOnClickListener(new OpenLinkClickListener(this, selectionMode, intent, event, 0));
    }
}
