// Stand-in for jsoup's Connection under another name: a thin adapter over the real org.jsoup.Jsoup.connect(url).
package app.http;

import app.nodes.HtmlElement;

import java.io.IOException;
import java.net.MalformedURLException;

public final class Connection {
    private final String url;
    private HtmlElement document;

    public Connection(String url) {
        this.url = url;
    }

    /** The page, fetched and parsed by jsoup on first use. */
    public HtmlElement document() throws IOException {
        // Fetched once, 10 s timeout; jsoup's get() refetches each call, defaulting to 30 s.
        if (document == null) {
            org.jsoup.Connection c;
            try {
                c = org.jsoup.Jsoup.connect(url);
            } catch (IllegalArgumentException e) {
                throw new MalformedURLException(e.getMessage());
            }
            document = new HtmlElement(c.timeout(10000).get());
        }
        return document;
    }
}
