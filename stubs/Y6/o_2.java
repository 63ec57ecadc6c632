// Stand-in for jsoup's Node under its generated name: a thin adapter over the real org.jsoup.nodes.Node; x() is root().
package Y6;

import app.nodes.HtmlNode;

public class o_2 extends HtmlNode {
    public o_2(org.jsoup.nodes.Node node) {
        super(node);
    }

    public o_2 x() {
        org.jsoup.nodes.Node root = node.root();
        return root instanceof org.jsoup.nodes.Document ? new g_2((org.jsoup.nodes.Document) root) : new o_2(root);
    }
}
