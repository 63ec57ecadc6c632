/*
 * Binds a Ruppu item to a compact row with a title, a decoded icon and a launch button. The button
 * gets an IntentClickListener in mode 4, which lands in that listener's default branch. That
 * branch forwards taps to the card in selection mode and starts the Intent otherwise. When the
 * Intent is null, it shows a no-app toast instead.
 */
package app.alarm.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;

public final class IconHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final Button button;

    public IconHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.title);
        button = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(item.getTitle());

        Bitmap bitmap = ImageDecoder.decode(item.getImageData());
        // The image view's visibility is left as the layout sets it. A null bitmap just clears the
        // previous image.
        imageView.setImageBitmap(bitmap);

        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        button.setAlpha(selectionMode ? 0.3f : 1);
        // Mode 4 must stay with this holder because the listener's default branch casts to
        // IconHolder.
        button.setOnClickListener(new IntentClickListener(this, selectionMode, intent, 4));

    }
}
