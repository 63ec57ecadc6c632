package app.nodes;

/** A node of a fetched page that has attributes. */
public abstract class HtmlNode {
    public abstract String attr(String name);
}
