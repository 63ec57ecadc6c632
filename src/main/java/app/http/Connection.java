package app.http;

import app.nodes.HtmlElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fetches a page over HTTP(S), following redirects, and reads it as HTML. */
public final class Connection {
    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    public final String url;
    private HtmlElement document;

    public Connection(String url) {
        this.url = url;
    }

    public Connection execute() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(true);
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestProperty("User-Agent", "Mozilla/5.0 (Android) Wellelix");
        int code = c.getResponseCode();
        if (code >= 400) throw new IOException("HTTP error fetching URL: " + code);
        Charset charset = StandardCharsets.UTF_8;
        String type = c.getContentType();
        if (type != null) {
            Matcher m = CHARSET.matcher(type);
            if (m.find() && Charset.isSupported(m.group(1))) charset = Charset.forName(m.group(1));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            document = HtmlElement.parse(new String(out.toByteArray(), charset));
        } finally {
            c.disconnect();
        }
        return this;
    }

    /** The page read by execute(). */
    public HtmlElement document() throws IOException {
        if (document == null) execute();
        return document;
    }

    @Override
    public String toString() {
        return "Connection(" + url + ")";
    }
}
