package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import model.Ruppu;

/** The archived items kept aside by id (with their title), in their own preferences file. */
public final class ItemStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("archived_items", Context.MODE_PRIVATE);
    }

    public static void save(Context context, Ruppu item, boolean commitNow) {
        SharedPreferences.Editor editor = prefs(context).edit().putString(String.valueOf(item.getId()), item.getTitle());
        if (commitNow) editor.commit();
        else editor.apply();
    }

    public static void remove(Context context, Ruppu item) {
        prefs(context).edit().remove(String.valueOf(item.getId())).apply();
    }
}
