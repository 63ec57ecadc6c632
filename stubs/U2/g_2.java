// Stand-in for Material ExtendedFloatingActionButton.Size (generated name U2.g_2): the collapsed size and paddings.
package U2;

import android.view.ViewGroup;

public interface g_2 {
    int getWidth();

    int getHeight();

    int b();

    int j();

    ViewGroup.LayoutParams getLayoutParams();
}
