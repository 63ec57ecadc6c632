/*
 * Groups stateless static helpers around one shared Gson: item and app-list JSON, null checks that
 * throw NullPointerException, a fade swap of two views, and a widget redraw broadcast. Many
 * methods are plain aliases of one worker (serializeApps, parseApps, checkNotNullParameter, morph,
 * updateWidgets), so behaviour changes belong in that worker. The show/hide aliases take a Context
 * that morph never uses.
 */
package app.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.wellelix.core.widgets.WellelixActionsWidgetProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.AppListEntry;
import model.Ruppu;

/**
 * The app's shared helpers: the item's JSON form, the app-list text form, argument checks, the
 * card/FAB show-hide animations and the widget refresh after an item changes.
 */
public class ItemUtils {
    /**
     * One Gson serves every method here and ChecklistJson too. Gson instances are thread-safe, so
     * concurrent callers need no lock.
     */
    public static final Gson GSON = new Gson();

    // --- item JSON (database export, server, backup file, parcel) ---
    public static String toJson(Ruppu item) { return GSON.toJson(item); }

    /**
     * Null text gives null without calling Gson; malformed JSON makes Gson throw.
     */
    public static Ruppu fromJson(String json) { return json == null ? null : GSON.fromJson(json, Ruppu.class); }

    // --- app list text form (column notificationApps) ---
    public static String serializeApps(List<AppListEntry> apps) { return apps == null ? null : GSON.toJson(apps); }

    public static ArrayList<AppListEntry> parseApps(String text) {
        // Null or empty text, and text that parses to null, each give a new empty list, so callers
        // can add to the result.
        if (text == null || text.isEmpty()) return new ArrayList<>();
        ArrayList<AppListEntry> list = GSON.fromJson(text, new TypeToken<ArrayList<AppListEntry>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * These four names are aliases of serializeApps and parseApps; the raw List is passed on
     * unchecked.
     */
    public static String serialize(List apps) { return serializeApps(apps); }
    public static ArrayList<AppListEntry> deserialize(String text) { return parseApps(text); }
    public static String serializeItems(List apps) { return serializeApps(apps); }
    public static ArrayList<AppListEntry> deserializeItems(String text) { return parseApps(text); }

    // --- checks ---
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    /**
     * Throws with the caller's message unchanged. checkNotNullExpressionValue instead appends
     * "must not be null" to the expression text.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    /**
     * Builds the message, trims this class's frames off the trace, then throws, so the top frame
     * is the caller that passed null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            NullPointerException e = new NullPointerException(nullMessage(name));
            reportNpe(ItemUtils.class.getName(), e);
            throw e;
        }
    }

    /**
     * These are aliases of checkNotNullParameter. Their frames also belong to ItemUtils, so
     * reportNpe trims them along with the rest.
     */
    public static void checkParameterIsNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { checkNotNullParameter(value, name); }

    public static String nullMessage(String name) { return "Parameter specified as non-null is null: " + name; }

    /** Drops the frames of the given helper class from the top of the stack trace. */
    public static void reportNpe(String helperClass, Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        int i = 0;
        while (i < trace.length && trace[i].getClassName().equals(helperClass)) i++;
        // Nothing changes when no frame matches (i is 0) or when every frame matches, so the trace
        // is never left empty.
        if (i > 0 && i < trace.length) {
            StackTraceElement[] rest = new StackTraceElement[trace.length - i];
            System.arraycopy(trace, i, rest, 0, rest.length);
            t.setStackTrace(rest);
        }
    }

    // --- show/hide: show=true hides the trigger and reveals the panel, false the reverse ---
    public static void morph(boolean show, View trigger, View panel) {
        // With show true, the trigger goes out and the panel comes in; with false, the panel goes
        // out and the trigger comes in.
        View in = show ? panel : trigger;
        View out = show ? trigger : panel;
        // Either view may be null, and that side is simply skipped.
        if (out != null) {
            // Stops any fade still running on the leaving view before it is hidden.
            out.animate().cancel();
            // A trigger going out turns INVISIBLE and keeps its space; a panel going out turns
            // GONE and frees it.
            out.setVisibility(show ? View.INVISIBLE : View.GONE);
        }
        if (in != null) {
            // Setting alpha to 0 before VISIBLE keeps the view from showing fully opaque before
            // the 200 ms fade to 1 begins.
            in.setAlpha(0f);
            in.setVisibility(View.VISIBLE);
            in.animate().alpha(1f).setDuration(200);
        }
    }

    /**
     * All these names run the same morph. The Context argument is ignored, so it may be null.
     */
    public static void hideCard(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void hideExpandedCard(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void animateCard(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void animateFab(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void swapCards(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void crossFade(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void toggleCard(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void togglePicker(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void toggle(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }
    public static void toggleMain(Context c, boolean show, View trigger, View panel) { morph(show, trigger, panel); }

    /** Cross-fades from the first icon to the second. */
    public static void animateIcons(Context c, View from, View to) { morph(true, from, to); }

    // --- after an item changed: the home-screen widgets are asked to redraw ---
    public static void updateWidgets(Context context, int itemId) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A null manager ends the call with nothing sent.
        if (manager == null) return;
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, WellelixActionsWidgetProvider.class));
        // With no placed widgets of this provider, nothing is sent, so the call costs only the id
        // lookup.
        if (ids == null || ids.length == 0) return;
        // An explicit update broadcast addressed to the provider. It carries all of the provider's
        // widget ids plus extra_item_id naming the changed item.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setClass(context, WellelixActionsWidgetProvider.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intent.putExtra("extra_item_id", itemId);
        context.sendBroadcast(intent);
    }

    /**
     * Four more aliases of updateWidgets; each one sends the same broadcast and does nothing else.
     */
    public static void refreshWidgets(Context context, int itemId) { updateWidgets(context, itemId); }
    public static void refreshItem(Context context, int itemId) { updateWidgets(context, itemId); }
    public static void scheduleItem(Context context, int itemId) { updateWidgets(context, itemId); }
    public static void attach(Context context, int itemId) { updateWidgets(context, itemId); }
}
