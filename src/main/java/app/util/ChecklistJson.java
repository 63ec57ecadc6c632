/*
 * Converts checklist lines to and from their JSON array text using the shared ItemUtils.GSON.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import model.ReminderLine;

/** Checklist text form of column notificationList (JSON array of lines). */
public final class ChecklistJson {
    private ChecklistJson() {}

    /** Text to lines; null or empty text gives an empty list. */
    public static ArrayList<ReminderLine> parse(String text) {
        if (text == null || text.isEmpty()) return new ArrayList<>();
        ArrayList<ReminderLine> list = ItemUtils.GSON.fromJson(text, new TypeToken<ArrayList<ReminderLine>>() {}.getType());
        // Text that Gson parses to null, such as whitespace only, also yields a new mutable list,
        // so parse never returns null. Malformed JSON still makes Gson throw.
        return list == null ? new ArrayList<>() : list;
    }

    /** Lines to text; null stays null. */
    public static String serialize(List<ReminderLine> lines) { return lines == null ? null : ItemUtils.GSON.toJson(lines); }
}
