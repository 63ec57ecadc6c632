// Stand-in for Material ChipGroup.OnCheckedStateChangeListener (generated name N2.i_2): z() gets the checked chip ids.
package N2;

import java.util.ArrayList;

public interface i_2 {
    void z(ArrayList checkedIds);
}
