package app.text;

import java.io.IOException;
import java.io.Writer;

/** Escapes text one position at a time. */
public interface CharEscaper {
    /**
     * Writes the replacement for the text at index and returns how many code points it replaced,
     * or 0 (writing nothing) when that code point needs no escaping.
     */
    int translate(CharSequence text, int index, Writer out) throws IOException;
}
