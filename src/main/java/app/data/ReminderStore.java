/*
 * Static helpers that send every checklist text conversion through ChecklistJson, wrap a link in a
 * Connection, and read unsigned numbers from a ByteBuffer. The serialize and parse methods are
 * aliases of one another, so text written by any of them is read by all. The number readers use
 * the buffer's own byte order and each advances its position by the width read.
 */
package app.data;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.http.Connection;
import model.ReminderLine;
import app.util.ChecklistJson;

/**
 * The checklist's stored text (one form, ChecklistJson, shared by the database, the screens and the notifications), the
 * link-preview page fetch, and the little-endian readers of the resource-table parser.
 */
public final class ReminderStore {
    private ReminderStore() {}

    public static String serializeLines(List lines) {
        return ChecklistJson.serialize(lines);
    }

    public static String toJson(List lines) {
        return ChecklistJson.serialize(lines);
    }

    /** A stored list text rewritten in the one form, so equal lines give equal text. */
    public static String normalizeList(String text) {
        // A parse followed by a serialize; null is passed through without being parsed.
        return text == null ? null : ChecklistJson.serialize(ChecklistJson.parse(text));
    }

    public static ArrayList<ReminderLine> loadLines(String text) {
        return ChecklistJson.parse(text);
    }

    public static ArrayList<ReminderLine> parseList(String text) {
        return ChecklistJson.parse(text);
    }

    public static ArrayList<ReminderLine> fromJson(String text) {
        return ChecklistJson.parse(text);
    }

    /** A connection to the page at the link, fetched when its document is asked for. */
    public static Connection fetch(String link) {
        return new Connection(link);
    }

    public static int readUByte(ByteBuffer buffer) {
        // The mask widens the byte without sign extension, so the byte 0xF0 reads as 240, not -16.
        return buffer.get() & 0xFF;
    }

    public static int readUShort(ByteBuffer buffer) {
        // The result lies in 0..65535; a short read as -1 comes back as 65535.
        return buffer.getShort() & 0xFFFF;
    }

    public static long readUInt(ByteBuffer buffer) {
        // The long mask keeps values above Integer.MAX_VALUE: an int read as -1 becomes
        // 4294967295.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public static void seek(ByteBuffer buffer, long position) {
        // position() throws IllegalArgumentException for a negative value or one past the buffer's
        // limit.
        buffer.position((int) position);
    }
}
