// Stand-in for jsoup's Node under another name: a thin adapter over the real org.jsoup.nodes.Node.
package app.nodes;

public class HtmlNode {
    public final org.jsoup.nodes.Node node;

    public HtmlNode(org.jsoup.nodes.Node node) {
        this.node = node;
    }

    public String attr(String name) {
        return node.attr(name);
    }
}
