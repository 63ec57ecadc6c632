// Stand-in for jsoup's Document under its generated name: a thin adapter over org.jsoup.nodes.Document; E its parser.
package Y6;

public class g_2 extends o_2 {
    public s2.d_2 E;

    public g_2(org.jsoup.nodes.Document document) {
        super(document);
    }
}
