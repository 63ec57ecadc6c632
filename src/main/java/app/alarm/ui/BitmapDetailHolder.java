/*
 * Binds one Ruppu item to a card row showing the title, the content text, an optional decoded
 * image and an action button. bind first lets BaseViewHolder apply the shared card state. It then
 * fills the views and builds an Intent for the item. The button gets an IntentClickListener in
 * mode 0, and the listener casts the holder back to this class for that mode.
 */
package app.alarm.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;

public final class BitmapDetailHolder extends BaseViewHolder {

    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;

    public BitmapDetailHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        actionButton = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu event, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(event, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(event.getTitle());
        subtitleView.setText(event.getContent());

        Bitmap bitmap = ImageDecoder.decode(event.getImageData());
        imageView.setImageBitmap(bitmap);
        // A null result from ImageDecoder.decode hides the image with GONE, so the text takes its
        // space. A recycled row that earlier hid its image is set back to VISIBLE on the next
        // successful decode.
        imageView.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);

        Intent intent = CommonUtils.buildIntent(itemView.getContext(), event);
        // The listener captures `selectionMode` at bind time. A change of mode only takes effect
        // after the row is bound again.
        actionButton.setOnClickListener(new IntentClickListener(this, selectionMode, intent, 0));
        // Sets the button to 30% opacity in selection mode and to full opacity otherwise, so a
        // recycled row never keeps the dimmed look from an earlier bind.
        actionButton.setAlpha(selectionMode ? 0.3f : 1);
    }
}
