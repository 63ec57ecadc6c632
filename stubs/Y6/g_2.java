// Stand-in for jsoup's Document under its generated name: the root node, keeping the parser (E) that built it.
package Y6;

public class g_2 extends o_2 {
    public s2.d_2 E;

    @Override
    public String attr(String name) {
        return "";
    }
}
