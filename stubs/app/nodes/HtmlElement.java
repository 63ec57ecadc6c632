// Stand-in for jsoup's Element under another name: a thin adapter over the real org.jsoup.nodes.Element.
package app.nodes;

import app.select.Elements;

public final class HtmlElement extends HtmlNode {
    public HtmlElement(org.jsoup.nodes.Element element) {
        super(element);
    }

    public Elements select(String query) {
        return new Elements(((org.jsoup.nodes.Element) node).select(query));
    }
}
