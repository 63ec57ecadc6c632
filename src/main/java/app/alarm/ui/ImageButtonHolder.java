/*
 * Binds a Ruppu item to a row with a title, a decoded image and an open button. The button uses
 * OpenLinkClickListener in mode 2, which tries the item's Intent. If starting it throws, the
 * listener opens a docs viewer page built from the item's file id, or shows a toast when there is
 * no id.
 */
package app.alarm.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;

public final class ImageButtonHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final ViewGroup container;
    public final Button button;

    public ImageButtonHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.title);
        container = view.findViewById(R.id.container);
        button = view.findViewById(R.id.button);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);

        titleView.setText(item.getTitle());
        Bitmap bitmap = ImageDecoder.decode(item.getImageData());
        imageView.setImageBitmap(bitmap);

        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        button.setAlpha(selectionMode ? 0.3f : 1);
        // Mode 2 is the branch that casts the holder to ImageButtonHolder. The mode and class must
        // match, or the tap throws ClassCastException.
        button.setOnClickListener(new OpenLinkClickListener(this, selectionMode, intent, item, 2));

    }
}
