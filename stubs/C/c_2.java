// Stand-in for androidx CoordinatorLayout.Behavior (generated name C.c_2): the behavior named by a
// child's app:layout_behavior.
package C;

public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
