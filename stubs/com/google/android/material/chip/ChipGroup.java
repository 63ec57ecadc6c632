// Stand-in for com.google.android.material.chip.ChipGroup: a row of chips; a change of any chip's
// checked state is reported with the ids of the checked chips. app:singleSelection unticks the
// others when a chip is ticked; app:selectionRequired keeps the last ticked chip ticked.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Lays chips out in one horizontal row that never wraps, whereas Material's ChipGroup is a flow
 * layout that wraps chips onto new lines.
 */
public class ChipGroup extends LinearLayout {
    /** z() gets the checked chip ids. */
    public interface OnCheckedStateChangeListener {
        void z(ArrayList checkedIds);
    }

    private OnCheckedStateChangeListener listener;
    private final boolean singleSelection, selectionRequired;
    private boolean updating;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        singleSelection = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "singleSelection", false);
        selectionRequired = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "selectionRequired", false);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // This takes over the chip's own OnCheckedChangeListener, so one the app sets later
        // replaces this group logic. Material's ChipGroup uses an internal listener instead.
        if (child instanceof Chip) {
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            ((Chip) child).setOnCheckedChangeListener((b, checked) -> {
                if (updating) return;
                updating = true;
                for (int i = 0; i < getChildCount(); i++) {
                    View c = getChildAt(i);
                    if (checked && singleSelection && c != b && c instanceof Chip) ((Chip) c).setChecked(false);
                }
                if (!checked && selectionRequired && getCheckedChipIds().isEmpty()) b.setChecked(true);
                updating = false;
                if (listener != null && b.isChecked() == checked) listener.z(getCheckedChipIds());
            });
        }
    }

    public ArrayList<Integer> getCheckedChipIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof Chip && ((Chip) c).isChecked()) ids.add(c.getId());
        }
        return ids;
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        this.listener = listener;
    }
}
