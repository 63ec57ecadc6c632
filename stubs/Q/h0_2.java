// Stand-in for a library interface (generated name Q.h0_2) that CommonUtils implements.
package Q;

public interface h0_2 {
    void b(android.view.View view);

    void c();
}
