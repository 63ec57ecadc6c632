package s5;

import app.util.ItemUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import model.ReminderLine;

/** Checklist text form of column notificationList (JSON array of lines), and suppressed-error joining. */
public final class a_2 {
    private a_2() {}

    /** Text to lines; null or empty text gives an empty list. */
    public static ArrayList<ReminderLine> n(String text) {
        if (text == null || text.isEmpty()) return new ArrayList<>();
        ArrayList<ReminderLine> list = ItemUtils.GSON.fromJson(text, new TypeToken<ArrayList<ReminderLine>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Lines to text; null stays null. */
    public static String o(List<ReminderLine> lines) { return lines == null ? null : ItemUtils.GSON.toJson(lines); }

    public static void a(Throwable main, Throwable other) {
        if (main != other && other != null) main.addSuppressed(other);
    }
}
