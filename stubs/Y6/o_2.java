// Stand-in for jsoup's Node under its generated name: a node of a parsed page (see app.nodes); x() is its tree's root.
package Y6;

import app.nodes.HtmlNode;

public abstract class o_2 extends HtmlNode {
    public o_2 parent;

    public o_2 x() {
        o_2 node = this;
        while (node.parent != null) node = node.parent;
        return node;
    }
}
