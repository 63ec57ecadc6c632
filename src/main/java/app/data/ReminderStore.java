package app.data;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.http.Connection;
import model.ReminderLine;

/**
 * The checklist's stored text (one form, s5.a_2, shared by the database, the screens and the notifications), the
 * link-preview page fetch, and the little-endian readers of the resource-table parser.
 */
public final class ReminderStore {
    private ReminderStore() {}

    public static String serializeLines(List lines) {
        return s5.a_2.o(lines);
    }

    public static String toJson(List lines) {
        return s5.a_2.o(lines);
    }

    /** A stored list text rewritten in the one form, so equal lines give equal text. */
    public static String normalizeList(String text) {
        return text == null ? null : s5.a_2.o(s5.a_2.n(text));
    }

    public static ArrayList<ReminderLine> loadLines(String text) {
        return s5.a_2.n(text);
    }

    public static ArrayList<ReminderLine> parseList(String text) {
        return s5.a_2.n(text);
    }

    public static ArrayList<ReminderLine> fromJson(String text) {
        return s5.a_2.n(text);
    }

    /** A connection to the page at the link, fetched when its document is asked for. */
    public static Connection fetch(String link) {
        return new Connection(link);
    }

    public static int readUByte(ByteBuffer buffer) {
        return buffer.get() & 0xFF;
    }

    public static int readUShort(ByteBuffer buffer) {
        return buffer.getShort() & 0xFFFF;
    }

    public static long readUInt(ByteBuffer buffer) {
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public static void seek(ByteBuffer buffer, long position) {
        buffer.position((int) position);
    }
}
