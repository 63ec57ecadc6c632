// Stands in for the code-scanner library's decoder wrapper under its generated name.
package n1;

public final class k_2 {
    public final j_2 b;

    public k_2(j_2 state) {
        b = state;
    }
}
