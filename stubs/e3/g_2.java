// Stand-in for a Material bottom-sheet hide listener (generated name e3.g_2): o() gets the hide fraction.
package e3;

public interface g_2 {
    void o(float fraction);
}
