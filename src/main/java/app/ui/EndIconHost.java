/*
 * Linear layout that creates its own checkable end icon button, hidden at first, and switches it
 * between visible and gone. An EndIconDelegate reads and drives that button.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;

/** The end part of a text field: holds the end icon button that an EndIconDelegate drives. */
public class EndIconHost extends LinearLayout {
    public final CheckableImageButton endIconButton;
    /** Suffix text shown after the input; null when there is none. */
    public CharSequence endIconMode;
    public Object endIconChangeListener;

    public EndIconHost(Context context) {
        super(context);
        endIconButton = new CheckableImageButton(context);
        // The button starts gone, so isEndIconActive is false until setEndIconVisible(true) is
        // called.
        endIconButton.setVisibility(View.GONE);
        addView(endIconButton);
    }

    public boolean isEndIconActive() {
        // Only VISIBLE counts as active; an INVISIBLE button also reads as inactive.
        return endIconButton.getVisibility() == View.VISIBLE;
    }

    public void setEndIconVisible(boolean visible) {
        endIconButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A show animation makes the icon visible as it starts; a hide takes it away as it ends. */
    public void setEndIconAnimating(boolean animating) {
        setEndIconVisible(animating);
    }
}
