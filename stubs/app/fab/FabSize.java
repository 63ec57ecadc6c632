// Stand-in for Material's ExtendedFloatingActionButton.Size as TypedHolder names it: the size and paddings of one
// state; extending ExtendedFloatingActionButton.Size (b() padding start, j() padding end).
package app.fab;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public interface FabSize extends ExtendedFloatingActionButton.Size {
    int getLayoutOffset();

    int getEndOffset();

    @Override
    default int b() { return getLayoutOffset(); }

    @Override
    default int j() { return getEndOffset(); }
}
