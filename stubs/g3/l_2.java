// Stand-in for a library callback (generated name g3.l_2): a(state) hears a hidden view's new state.
package g3;

public interface l_2 {
    void a(int state);
}
