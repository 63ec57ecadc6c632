/*
 * Binds a Ruppu item to a row with a title, a thumbnail loaded through ImageLoader, a type icon
 * and an open button. bind sets the text, starts the image load, then wires the button to
 * OpenLinkClickListener in mode 1. The load uses a Drive thumbnail URL when the item has a file
 * id, and the item's content string otherwise.
 */
package app.alarm.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.material.imageview.ShapeableImageView;

import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;
import app.player.tasks.ImageLoader;
import app.player.tasks.ImageRequest;
import app.player.tasks.RequestOptions;
import compat.ColorResolver;
import it.wellelix.R;
import model.Ruppu;
import progress.RingDrawable;
import progress.RingState;

public final class ThumbnailHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final ViewGroup container;
    public final Button button;
    public final AppCompatImageView iconView2;

    public ThumbnailHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        titleView = itemView.findViewById(R.id.title);
        container = itemView.findViewById(R.id.container);
        button = itemView.findViewById(R.id.button);
        iconView2 = itemView.findViewById(R.id.iconView);

        // Sets up a RingDrawable whose ring radius and stroke are twice the dimension resources.
        // For example, a 10 px ring_shape_radius gives a centerRadius of 20.
        RingDrawable ringDrawable = new RingDrawable(itemView.getContext());
        RingState ring = ringDrawable.ring;
        ring.centerRadius = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.ring_shape_radius) * 2;
        ringDrawable.invalidateSelf();
        // The width is stored on the ring state and also on its Paint, because a stroke draw uses
        // the paint's own stroke width.
        float strokeWidth = ring.strokeWidth = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.ring_stroke) * 2;
        ring.paint.setStrokeWidth(strokeWidth);
        ringDrawable.invalidateSelf();
        // A one-color array built from the primary color, with colorIndex 0 and currentColor set
        // to match, so the ring has exactly one color to use.
        int[] colors = new int[]{ColorResolver.getColor(itemView.getContext(), R.color.primary)};
        ring.colors = colors;
        ring.colorIndex = 0;
        ring.currentColor = colors[0];
        ringDrawable.invalidateSelf();
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);
        titleView.setText(item.getTitle());
        loadThumbnail(item);
        Intent intent = CommonUtils.buildIntent(itemView.getContext(), item);
        button.setAlpha(selectionMode ? 0.3f : 1);
        // Mode 1 makes OpenLinkClickListener cast the holder to ThumbnailHolder.
        button.setOnClickListener(new OpenLinkClickListener(this, selectionMode, intent, item, 1));
    }

    public final void loadThumbnail(Ruppu item) {
        // The placeholder icon depends only on the content suffix: content ending in .gif gets the
        // gif drawable, anything else gets the image one. getContent must not be null.
        int placeholderResId = item.getContent().endsWith(".gif") ? R.drawable.gif : R.drawable.image;
        iconView2.setImageResource(placeholderResId);

        // getFileId must not be null. An empty id selects the content-string branch below.
        if (!item.getFileId().isEmpty()) {
            String thumbnailUrl = "https://drive.google.com/thumbnail?authuser=0&sz=w250&id=" + item.getFileId();
            Log.e("Adapter", "updateImage: " + thumbnailUrl);

            // Both branches configure the request the same way: centered crop, centered gravity
            // and no fade-in, then a load into imageView.
            ImageRequest request = ImageLoader.get().load(thumbnailUrl);
            RequestOptions options = request.options;
            options.centerCrop = true;
            options.gravity = Gravity.CENTER;
            request.noFade = true;
            // into receives the target view and a callback object built from this holder, a number
            // and the item.
            request.into(imageView, new com.google.android.gms.internal.auth.k_2(this, 20, item));
        } else {
            // Without a file id, the content string itself is the load source.
            ImageRequest request = ImageLoader.get().load(item.getContent());
            RequestOptions options = request.options;
            options.centerCrop = true;
            options.gravity = Gravity.CENTER;
            request.noFade = true;
            request.into(imageView, new L1_2(this, item, 21));
        }
    }
}
