// Stand-in for jsoup's HtmlTreeBuilder under its generated name; the page reading itself is app.nodes.HtmlElement.parse.
package Z6;

public class b_2 {
}
