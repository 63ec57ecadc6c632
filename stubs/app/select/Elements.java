// Stand-in for jsoup's Elements under another name: the real org.jsoup.select.Elements, each one as an HtmlElement.
package app.select;

import app.nodes.HtmlElement;

import java.util.ArrayList;

public final class Elements extends ArrayList<HtmlElement> {
    public Elements(org.jsoup.select.Elements found) {
        for (org.jsoup.nodes.Element e : found) add(new HtmlElement(e));
    }
}
