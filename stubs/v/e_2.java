// Stand-in for the constraint solver's object pool (generated name v.e_2): up to max pooled objects.
package v;

public final class e_2 {
    public final Object[] pool;
    public final int kind;

    /**
     * A zero max is accepted here, while androidx Pools.SimplePool throws for a maximum pool size
     * below 1.
     */
    public e_2(int max, int kind) {
        pool = new Object[max];
        this.kind = kind;
    }
}
