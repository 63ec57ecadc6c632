/*
 * Binds a Ruppu item to a row with a title, content text, an optional decoded image and a button
 * that launches an Intent built for the item. The layout and flow match the detail holder. The
 * difference is IntentClickListener mode 1, which must stay paired with this class because the
 * listener picks its cast by mode.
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

public final class BitmapTextHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button button;

    public BitmapTextHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        button = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(item.getTitle());
        subtitleView.setText(item.getContent());
        Bitmap bitmap = ImageDecoder.decode(item.getImageData());
        imageView.setImageBitmap(bitmap);
        // Hides the image when decoding yields null and shows it again otherwise, because a
        // recycled holder may carry visibility from another item.
        imageView.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        // `selectionMode` is captured at bind time. A row whose mode changes must be rebound
        // before its button forwards taps to the card.
        button.setOnClickListener(new IntentClickListener(this, selectionMode, intent, 1));
        // Opacity is reset on every bind: 0.3 in selection mode, 1 otherwise.
        button.setAlpha(selectionMode ? 0.3f : 1);
    }
}
