package app.nodes;

import app.select.Elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An element of a page: its tag name and attributes. The document is the element with tag
 * "#document", holding every element of the page in order, so select() looks through all of them.
 */
public final class HtmlElement extends HtmlNode {
    private static final Pattern TAG = Pattern.compile("<([a-zA-Z][a-zA-Z0-9:-]*)((?:\\s+[^\\s=>/]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+))?)*)\\s*/?>");
    private static final Pattern ATTR = Pattern.compile("([^\\s=>/]+)(?:\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+))?");
    private static final Pattern SELECTOR = Pattern.compile("([a-zA-Z0-9]*)(?:\\[([^\\]=^$*]+)(?:([\\^$*]?=)([^\\]]*))?\\])?");

    public final String tag;
    public final Map<String, String> attributes;
    public final List<HtmlElement> children = new ArrayList<>();

    public HtmlElement(String tag, Map<String, String> attributes) {
        this.tag = tag;
        this.attributes = attributes;
    }

    /** Reads the elements of an HTML page; comments, scripts and styles are skipped. */
    public static HtmlElement parse(String html) {
        HtmlElement document = new HtmlElement("#document", new LinkedHashMap<>());
        String cleaned = html.replaceAll("(?s)<!--.*?-->", "")
                .replaceAll("(?is)<(script|style)\\b[^>]*>.*?</\\1\\s*>", "");
        Matcher m = TAG.matcher(cleaned);
        while (m.find()) {
            Map<String, String> attrs = new LinkedHashMap<>();
            Matcher a = ATTR.matcher(m.group(2));
            while (a.find()) {
                String v = a.group(2);
                if (v == null) v = "";
                else if (v.startsWith("\"") || v.startsWith("'")) v = v.substring(1, v.length() - 1);
                attrs.put(a.group(1).toLowerCase(Locale.ROOT), unescape(v));
            }
            document.children.add(new HtmlElement(m.group(1).toLowerCase(Locale.ROOT), attrs));
        }
        return document;
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    @Override
    public String attr(String name) {
        String v = attributes.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** Elements matching a simple selector: tag, [attr], [attr=v], [attr^=v], [attr$=v], [attr*=v]. */
    public Elements select(String query) {
        Matcher q = SELECTOR.matcher(query.trim());
        Elements out = new Elements();
        if (!q.matches()) return out;
        String tagName = q.group(1), key = q.group(2), op = q.group(3), value = q.group(4);
        if (value != null && value.length() > 1 && (value.startsWith("\"") || value.startsWith("'"))) {
            value = value.substring(1, value.length() - 1);
        }
        for (HtmlElement e : children) {
            if (!tagName.isEmpty() && !tagName.equalsIgnoreCase(e.tag)) continue;
            if (key != null) {
                String v = e.attributes.get(key.trim().toLowerCase(Locale.ROOT));
                if (v == null) continue;
                if (op != null) {
                    boolean ok = op.equals("=") ? v.equals(value) : op.equals("^=") ? v.startsWith(value)
                            : op.equals("$=") ? v.endsWith(value) : v.contains(value);
                    if (!ok) continue;
                }
            }
            out.add(e);
        }
        return out;
    }
}
