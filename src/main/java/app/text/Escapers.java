/*
 * Holds shared CharEscaper instances; xml inspects one UTF-16 char per call.
 */
package app.text;

/** Ready-made escapers. */
public final class Escapers {
    /** XML 1.0 attribute and text escaping of &amp; &lt; &gt; &quot; and &apos;. */
    public static final CharEscaper xml = (text, index, out) -> {
        String r;
        switch (text.charAt(index)) {
            case '&': r = "&amp;"; break;
            case '<': r = "&lt;"; break;
            case '>': r = "&gt;"; break;
            case '"': r = "&quot;"; break;
            case '\'': r = "&apos;"; break;
            // Any other char, including either half of a surrogate pair, returns 0 and writes
            // nothing.
            default: return 0;
        }
        out.write(r);
        // Each entity stands for exactly one char. For example, '<' writes &lt; and returns 1.
        return 1;
    };

    private Escapers() {}
}
