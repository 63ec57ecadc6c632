/*
 * Holds the title, icon and progress spinner of one ActionListAdapter row, looked up from the
 * item_action layout when the row is created.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Random;

import compat.ColorResolver;
import compat.ContextHelper;
import it.wellelix.R;

import recycler.BaseViewHolder;

public final class ProgressViewHolder extends BaseViewHolder {
    public final ActionListAdapter adapter;
    public final ImageView iconView;
    public final CircularProgressIndicator progressView;
    public final TextView titleView;

    public ProgressViewHolder(ActionListAdapter actionListAdapter, View view) {
        super(view);
        this.adapter = actionListAdapter;
        this.titleView = view.findViewById(R.id.action_title);
        // The compact text color is applied only here; binding never resets it.
        if (actionListAdapter.compact) {
            Object lock = ContextHelper.lock;
            this.titleView.setTextColor(ColorResolver.resolveColor(actionListAdapter.context, R.color.secondary_text));
        }
        this.iconView = view.findViewById(R.id.action_icon);
        CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.action_progress);
        this.progressView = circularProgressIndicator;
        // Each spinner starts at a random angle from 0 up to but not including 360 degrees, so
        // neighbouring spinners are not drawn at the same angle.
        circularProgressIndicator.setRotation(new Random().nextFloat() * 360.0f);
    }
}
