// Stand-in for jsoup's HtmlTreeBuilder under its generated name: the real org.jsoup.parser.HtmlTreeBuilder.
package Z6;

public class b_2 extends org.jsoup.parser.HtmlTreeBuilder {
}
