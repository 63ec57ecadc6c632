/*
 * Binds a Ruppu item to a row with a title, a decoded image tinted through a color filter, and an
 * open button. The button's OpenLinkClickListener gets mode 3, which no case lists. It therefore
 * runs the default branch, which casts to TintedImageHolder and falls back to the item's file id
 * when the Intent fails.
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
import util.ColorUtils;
import compat.ColorResolver;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;

public final class TintedImageHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final Button button;

    public TintedImageHolder(View view) {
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
        imageView.setImageBitmap(bitmap);
        // The filter color is ColorUtils.tint of the icon and primary colors, resolved through
        // ColorResolver. It is applied on every bind, so a recycled view gets it again.
        imageView.setColorFilter(ColorUtils.tint(
                ColorResolver.getColor(itemView.getContext(), R.color.icon),
                ColorResolver.getColor(itemView.getContext(), R.color.primary)));
        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        button.setAlpha(selectionMode ? 0.3f : 1);
        // Mode 3 reaches the listener's default branch, which is the only one casting to this
        // class.
        button.setOnClickListener(new OpenLinkClickListener(this, selectionMode, intent, item, 3));

    }
}
