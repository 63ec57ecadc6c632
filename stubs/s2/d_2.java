// Stand-in for two library classes under one generated name: the fused-location listener call (x the client,
// q, w the listener holder, v its callback) and, built with a tree builder, jsoup's Parser kept by a document.
package s2;

public final class d_2 {
    public Object x;
    public boolean q;
    public Object w;
    public Object v;
    public final Z6.b_2 builder;

    public d_2() {
        this(null);
    }

    public d_2(Z6.b_2 builder) {
        this.builder = builder;
    }
}
