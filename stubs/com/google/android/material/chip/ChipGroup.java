// Stand-in for com.google.android.material.chip.ChipGroup: a row of chips; a change of any chip's
// checked state is reported with the ids of the checked chips.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ChipGroup extends LinearLayout {
    private N2.i_2 listener;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Chip) {
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            ((Chip) child).setOnCheckedChangeListener((b, checked) -> {
                if (listener != null) listener.z(getCheckedChipIds());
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

    public void setOnCheckedStateChangeListener(N2.i_2 listener) {
        this.listener = listener;
    }
}
