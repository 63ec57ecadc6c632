/*
 * Adds a thumbnail, name and action button to the shared card binding. bind runs the base binding
 * first, then decodes the item's thumbnail and builds a view intent for the item. It wires the
 * action button to ActionClickListener with action 0, which starts that intent or falls back to
 * the item's file id.
 */
package app.alarm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import imaging.ImageDecoder;
import it.wellelix.R;
import model.Ruppu;
import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.map.tile.CommonUtils;

public final class MediaViewHolder extends BaseViewHolder {

    public final ShapeableImageView thumbnail;
    public final TextView nameView;
    public final Button actionButton;

    public MediaViewHolder(@NonNull View v) {
        super(v);
        thumbnail = v.findViewById(R.id.media_thumbnail_mime);
        nameView = v.findViewById(R.id.media_name);
        actionButton = v.findViewById(R.id.media_action_button);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener listener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, listener, selectionMode, selected, selectionListener);
        nameView.setText(item.getName());

        thumbnail.setImageBitmap(ImageDecoder.decode(item.getThumbnail()));

        Intent view_intent = CommonUtils.buildIntent(itemView.getContext(), item);

        // In selection mode the action button is dimmed to 30% and disabled. Its listener is still
        // replaced on each bind, so it refers to the current item's intent.
        final float in_alpha = selectionMode ? 0.3f : 1.0f;
        actionButton.setAlpha(in_alpha);
        actionButton.setEnabled(!selectionMode);
        actionButton.setOnClickListener(new ActionClickListener(this, view_intent, item, 0));
    }
}
