/*
 * Binds a Ruppu item to a text-only row with a title, content and a launch button. The button's
 * IntentClickListener uses mode 2, whose branch casts to TextPairHolder. That branch starts the
 * item's Intent as an activity, or forwards the tap to the card in selection mode.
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

public final class TextPairHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button button;

    public TextPairHolder(View view) {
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
        // The listener captures `selectionMode` at bind time. A mode change needs a rebind before
        // a tap goes to the card instead of launching.
        button.setOnClickListener(new IntentClickListener(this, selectionMode, intent, 2));
        // Opacity follows the same selection mode that the listener captured above: 0.3 while
        // selecting, 1 otherwise.
        button.setAlpha(selectionMode ? 0.3f : 1);
    }
}
