// Stand-in for Material's ExtendedFloatingActionButton.Size as TypedHolder names it: the size and paddings of one
// state; the same interface as U2.g_2 (b() padding start, j() padding end).
package app.fab;

public interface FabSize extends U2.g_2 {
    int getLayoutOffset();

    int getEndOffset();

    @Override
    default int b() { return getLayoutOffset(); }

    @Override
    default int j() { return getEndOffset(); }
}
