// Stand-in for two library classes under one generated name: the fused-location listener call (x the client,
// q, w the listener holder, v its callback) and, built with a tree builder, jsoup's Parser kept by a document
// (then a thin adapter over the real org.jsoup.parser.Parser).
package s2;

public final class d_2 {
    public Object x;
    public boolean q;
    public Object w;
    public Object v;
    public final org.jsoup.parser.Parser parser;

    public d_2() {
        this(null);
    }

    public d_2(Z6.b_2 builder) {
        parser = builder == null ? null : new org.jsoup.parser.Parser(builder);
    }
}
