// Stand-in for Play services OnCompleteListener under its generated name.
package A2;

public interface d_2 {
    void f(i_2 task);
}
