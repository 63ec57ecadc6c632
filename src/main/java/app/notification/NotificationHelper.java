/*
 * Builds and posts Android notifications for stored items, choosing a layout and a set of actions
 * from each item's integer type. postNotification dispatches on that type. Most branches start
 * from newBaseBuilder, attach a tap intent from buildContentIntent and a delete action from
 * buildDeleteIntent, then hand the built Notification to postToManager. postToManager checks the
 * notification permission, then either notifies through the system manager or routes the
 * notification through the compat side channel. Type 3 checklists go through
 * buildListNotification, which shows eight lines per page and keeps each list's page start in the
 * static pageOffsets map, shared by every instance. The constructor registers three channels and
 * caches the accent color, while the resolve color methods read the current night mode on each
 * call.
 */
package app.notification;

import compat.BigPictureStyle;
import compat.BigTextStyle;
import compat.CustomViewStyle;
import compat.InlineReplyAction;
import compat.NotificationActionCompat;
import compat.NotificationBuilder;
import compat.NotificationCompatManager;
import compat.NotificationSideChannelClient;
import compat.SideChannelNotificationTask;

import compat.AppThemeHolder;
import compat.ColorResolver;
import compat.DrawableResolver;

import model.AppListEntry;
import model.ReminderLine;

import imaging.ImageDecoder;
import model.Ruppu;

import scheduling.ReminderScheduler;

import remote.RemoteViewsColorSetter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import it.wellelix.R;
import it.wellelix.core.services.ActionIntentService;
import it.wellelix.core.services.PlayerService;
import it.wellelix.core.utils.PermissionActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.edit.EditAppListActivity;
import it.wellelix.ui.edit.EditListActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Wraps one Context and a compat manager built from it; every PendingIntent, RemoteViews and
 * string here comes from that context.
 */
public final class NotificationHelper {

    /**
     * Maps a list item's id to the index of the first checklist line on the page being shown. It
     * is static, so every helper instance in the process sees the same page. A missing key is read
     * as offset 0, and buildListNotification writes 0 back when the stored offset lies past the
     * last page.
     */
    public static final HashMap pageOffsets = new HashMap();
    /**
     * Resolved once in the constructor and used as the builder color for every notification. The
     * tinted icons call resolveAccentColor again instead, so they follow a night-mode change made
     * after construction, while this cached value does not.
     */
    public final int accentColor;
    public final Context context;
    /**
     * Every post in postToManager goes through this compat manager; the system NotificationManager
     * is only used directly for channel creation in the constructor.
     */
    public final NotificationCompatManager notificationManager;

    /**
     * Picks the editor that opens when the notification body is tapped. The item's id travels as
     * "extra_id" and a fixed action marks the launch as coming from a notification.
     */
    public final PendingIntent buildContentIntent(int type, int id) {
        Intent intent;
        Context context = this.context;
        // Type 3 (checklists) opens the list editor, type 11 (app grids) opens the app list
        // editor, and every other type, including unknown ones, opens the generic editor.
        if (type == 3) {
            intent = new Intent(context, EditListActivity.class);
        } else if (type != 11) {
            intent = new Intent(context, EditActivity.class);
        } else {
            intent = new Intent(context, EditAppListActivity.class);
        }
        intent.putExtra("extra_id", id);
        intent.setAction("action_open_from_notification");
        // CLEAR_TOP closes any activities stacked above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The item id is the request code, so each item gets its own PendingIntent, and reposting
        // an item replaces that intent's extras.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The delete action asks ActionIntentService to handle "action_delete_notification" for this
     * id. The request code equals the id, as it does for the item's copy, check-all and restore
     * intents. Each of those intents carries a different action, and Intent equality includes the
     * action, so each stays its own PendingIntent.
     */
    public final PendingIntent buildDeleteIntent(int value) {
        Context context = this.context;
        Intent intent = new Intent(context, ActionIntentService.class);
        intent.setAction("action_delete_notification");
        intent.putExtra("change_extra_id", value);
        return PendingIntent.getService(context, value, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * For non-list types this uses the same activity, extra and request code as
     * buildContentIntent. Its action differs, so the system keeps it as a separate PendingIntent.
     * It also sets no activity flags, unlike the content intent.
     */
    public final PendingIntent buildFileIntent(int value) {
        Context context = this.context;
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("extra_id", value);
        intent.setAction("action_file_from_notification");
        return PendingIntent.getActivity(context, value, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds a checklist notification. The collapsed view shows the completed count and the title.
     * The expanded view shows one page of up to eight lines, each toggling its own check state,
     * plus page bullets when there is more than one page. Actions are check all or uncheck all,
     * delete, next page (lists over eight lines only) and an inline reply that adds a line.
     * Nothing is posted when the list is null.
     */
    public final void buildListNotification(ImageDecoder item, boolean highPriority) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_list);
        RemoteViews remoteViews2 = new RemoteViews(this.context.getPackageName(), R.layout.notification_list_full);
        StringBuilder sb = new StringBuilder();
        // The line list comes straight from the item, and the paging arithmetic below assumes its
        // size does not change while this method runs.
        List listItems = item.listItems;
        if (listItems == null) {
            return;
        }
        int checkedCount = 0;
        // Counts checked lines for the "Completed" header and to choose between the check-all and
        // uncheck-all actions.
        for (int index = 0; index < listItems.size(); index++) {
            if (((ReminderLine) listItems.get(index)).isChecked()) {
                checkedCount++;
            }
        }
        // For 3 checked lines out of 10 the header reads "Completed 3/10".
        sb.append("Completed ").append(checkedCount).append("/").append(listItems.size());
        Integer offset = (Integer) pageOffsets.get(item.id);
        if (offset == null) {
            offset = 0;
        }
        // Only the eight lines of the current page are bound to the expanded view
        for (int position = offset; position < listItems.size(); position++) {
            // The loop runs from the offset to the end of the list, but only the first eight
            // positions do any work. With 19 lines and offset 8, positions 8 to 15 are bound to
            // slots 0 to 7 and positions 16 to 18 are skipped.
            if (position < offset.intValue() + 8) {
                ReminderLine line = (ReminderLine) listItems.get(position);
                Log.e("OFFSET", "listNotification: " + line.getText());
                // The slot is the line's row in the expanded view, always 0 to 7 here, so each of
                // the switches below finds a matching case.
                int slot = position - offset.intValue();
                int listId = item.id;
                int textId = -1;
                switch (slot) {
                    case 0:
                        textId = R.id.notification_item1_txt;
                        break;
                    case 1:
                        textId = R.id.notification_item2_txt;
                        break;
                    case 2:
                        textId = R.id.notification_item3_txt;
                        break;
                    case 3:
                        textId = R.id.notification_item4_txt;
                        break;
                    case 4:
                        textId = R.id.notification_item5_txt;
                        break;
                    case 5:
                        textId = R.id.notification_item6_txt;
                        break;
                    case 6:
                        textId = R.id.notification_item7_txt;
                        break;
                    case 7:
                        textId = R.id.notification_item8_txt;
                        break;
                }
                remoteViews2.setTextViewText(textId, line.getText());
                int rowId = -1;
                switch (slot) {
                    case 0:
                        rowId = R.id.notification_item1;
                        break;
                    case 1:
                        rowId = R.id.notification_item2;
                        break;
                    case 2:
                        rowId = R.id.notification_item3;
                        break;
                    case 3:
                        rowId = R.id.notification_item4;
                        break;
                    case 4:
                        rowId = R.id.notification_item5;
                        break;
                    case 5:
                        rowId = R.id.notification_item6;
                        break;
                    case 6:
                        rowId = R.id.notification_item7;
                        break;
                    case 7:
                        rowId = R.id.notification_item8;
                        break;
                }
                // Visibility 0 is View.VISIBLE; only rows that received a line are switched on
                // here.
                remoteViews2.setViewVisibility(rowId, 0);
                int clickId = -1;
                switch (slot) {
                    case 0:
                        clickId = R.id.notification_item1;
                        break;
                    case 1:
                        clickId = R.id.notification_item2;
                        break;
                    case 2:
                        clickId = R.id.notification_item3;
                        break;
                    case 3:
                        clickId = R.id.notification_item4;
                        break;
                    case 4:
                        clickId = R.id.notification_item5;
                        break;
                    case 5:
                        clickId = R.id.notification_item6;
                        break;
                    case 6:
                        clickId = R.id.notification_item7;
                        break;
                    case 7:
                        clickId = R.id.notification_item8;
                        break;
                }
                // The map has not been written since the offset was read above, so this gives the
                // same page start as offset.
                Integer pageOffset = (Integer) pageOffsets.get(listId);
                if (pageOffset == null) {
                    pageOffset = 0;
                }
                Context context = this.context;
                Intent intent = new Intent(context, ActionIntentService.class);
                intent.setAction("change_list");
                intent.putExtra("change_extra_id", listId);
                intent.putExtra("change_extra_index_page", pageOffset);
                // The index sent to the service is the line's absolute position in the list. On
                // the page starting at 8, slot 3 sends index 11.
                intent.putExtra("change_extra_index", pageOffset.intValue() + slot);
                // The state sent is the opposite of the current one, so a tap toggles that line.
                intent.putExtra("change_extra_state", !line.isChecked());
                // Every row targets the same service with the same action, and Intent equality
                // ignores extras. With FLAG_UPDATE_CURRENT, rows with equal request codes would
                // share one PendingIntent and keep only the last row's extras. Eight codes per
                // list, one per slot, keep every row of every list apart.
                remoteViews2.setOnClickPendingIntent(clickId, PendingIntent.getService(context, listId * 8 + slot, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                // A checked line gets the filled round check icon and an unchecked line gets the
                // empty round icon.
                int iconRes = line.isChecked() ? R.drawable.itd_ic_check_round : R.drawable.itd_ic_round;
                Context iconContext = this.context;
                Object lock = AppThemeHolder.lock;
                Bitmap icon = drawableToBitmap(DrawableResolver.getDrawable(iconContext, iconRes));
                // Checked lines use the primary text color and unchecked lines the secondary one,
                // both taken from the current night mode.
                int tint = line.isChecked() ? resolvePrimaryTextColor() : resolveSecondaryTextColor();
                int checkId = -1;
                switch (slot) {
                    case 0:
                        checkId = R.id.notification_item1_check;
                        break;
                    case 1:
                        checkId = R.id.notification_item2_check;
                        break;
                    case 2:
                        checkId = R.id.notification_item3_check;
                        break;
                    case 3:
                        checkId = R.id.notification_item4_check;
                        break;
                    case 4:
                        checkId = R.id.notification_item5_check;
                        break;
                    case 5:
                        checkId = R.id.notification_item6_check;
                        break;
                    case 6:
                        checkId = R.id.notification_item7_check;
                        break;
                    case 7:
                        checkId = R.id.notification_item8_check;
                        break;
                }
                // Tinting draws into a new bitmap, so the drawable's own bitmap is left untouched
                // even when drawableToBitmap returns the drawable's bitmap itself.
                remoteViews2.setImageViewBitmap(checkId, tintBitmap(icon, tint));
            }
        }
        // Total pages, rounded up: 19 lines give ceil(2.375) = 3, and an empty list gives 0.
        double pageCount = Math.ceil(listItems.size() / 8.0d);
        // The size terms cancel, so this reduces to ceil(offset / 8) + 1, the 1-based page number.
        // Offset 16 gives page 3, offset 0 gives page 1.
        double currentPage = Math.ceil((listItems.size() - (listItems.size() - offset.intValue())) / 8.0d) + 1.0d;
        int pages = (int) pageCount;
        int page = (int) currentPage;
        remoteViews.setTextViewText(R.id.notification_title, sb.toString());
        remoteViews.setTextViewText(R.id.notification_subtitle, item.title);
        remoteViews2.setTextViewText(R.id.noti_title, item.title);
        // Past the last page: start over from the first one
        if (page > pages) {
            // If the list has shrunk to 5 lines while offset 8 is stored, pages is 1 and page is
            // 2. The offset and the stored entry both return to 0 and the label shows page 1. An
            // empty list also ends here, with pages 0 and page 1.
            offset = 0;
            pageOffsets.put(item.id, 0);
            page = 1;
        }
        // A single page needs neither the "page/pages" label nor bullets.
        if (pages > 1) {
            remoteViews2.setTextViewText(R.id.notification_page_txt, page + "/" + pages);
            RemoteViews remoteViews3 = new RemoteViews(this.context.getPackageName(), R.layout.notification_bullet);
            RemoteViews remoteViews4 = new RemoteViews(this.context.getPackageName(), R.layout.notification_bullet);
            // The bullet for inactive pages is made faint by calling setAlpha with 30 on its dot
            // view; the active bullet keeps full opacity.
            remoteViews4.setInt(R.id.notification_dot, "setAlpha", 30);
            Context dotContext = this.context;
            Object dotLock = AppThemeHolder.lock;
            Bitmap dot = drawableToBitmap(DrawableResolver.getDrawable(dotContext, R.drawable.itd_ic_dot));
            remoteViews3.setImageViewBitmap(R.id.notification_dot, tintBitmap(dot, resolveAccentColor()));
            remoteViews4.setImageViewBitmap(R.id.notification_dot, tintBitmap(dot, resolveSecondaryTextColor()));
            // Clearing the container first ensures it holds exactly one bullet per page once the
            // loop below has run.
            remoteViews2.removeAllViews(R.id.rl_bullet_list);
            for (int bullet = 0; bullet < pages; bullet++) {
                // The bullet whose index equals page - 1 gets the accent-tinted dot. With 3 pages
                // on page 2, bullet 1 is highlighted and bullets 0 and 2 are faint.
                remoteViews2.addView(R.id.rl_bullet_list, bullet == page - 1 ? remoteViews3 : remoteViews4);
            }
        }
        // The base builder supplies the channel, ongoing flag, icon, color, priority and
        // restore-on-dismiss intent. The two custom views then replace the standard layout.
        NotificationBuilder builder = newBaseBuilder(item, highPriority);
        builder.setStyle(new CustomViewStyle());
        builder.contentView = remoteViews;
        builder.bigContentView = remoteViews2;
        builder.contentIntent = buildContentIntent(item.type, item.id);
        // This is the offset the page action will ask for next. With 19 lines and offset 16 it
        // becomes 24, exceeds the size and wraps to 0. With exactly 16 lines and offset 8 it
        // reaches the size, so it wraps to 0 as well.
        int nextOffset = offset.intValue() + 8;
        if (nextOffset >= listItems.size()) {
            nextOffset = 0;
        }
        // If any line is unchecked, the first action checks all lines. Once every line is checked,
        // it becomes uncheck all. An empty list has 0 checked out of 0 and therefore gets uncheck
        // all.
        if (checkedCount < listItems.size()) {
            String checkAllLabel = this.context.getString(R.string.noti_act_check_all);
            int markId = item.id;
            Context markContext = this.context;
            Intent markIntent = new Intent(markContext, ActionIntentService.class);
            markIntent.setAction("change_mark_all");
            markIntent.putExtra("change_extra_id", markId);
            // This uses the list id as request code, like the delete, page and add intents of the
            // same list. Each of them has its own action, so none of them overwrites another.
            builder.addAction(R.drawable.itd_ic_check_all, checkAllLabel, PendingIntent.getService(markContext, markId, markIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            String uncheckAllLabel = this.context.getString(R.string.noti_act_uncheck_all);
            int uncheckId = item.id;
            Context uncheckContext = this.context;
            Intent uncheckIntent = new Intent(uncheckContext, ActionIntentService.class);
            uncheckIntent.setAction("change_uncheck_all");
            uncheckIntent.putExtra("change_extra_id", uncheckId);
            builder.addAction(R.drawable.itd_ic_uncheck_all, uncheckAllLabel, PendingIntent.getService(uncheckContext, uncheckId, uncheckIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        builder.addAction(R.drawable.itd_ic_del, this.context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
        // The page action appears only when the list has more than eight lines. It carries the
        // precomputed next offset, so the service receives the page to show next rather than a
        // direction.
        if (listItems.size() > 8) {
            String pageLabel = this.context.getString(R.string.noti_act_page);
            int pageListId = item.id;
            Context pageContext = this.context;
            Intent pageIntent = new Intent(pageContext, ActionIntentService.class);
            pageIntent.setAction("change_list_page");
            pageIntent.putExtra("change_extra_id", pageListId);
            pageIntent.putExtra("change_extra_index_page", nextOffset);
            builder.addAction(R.drawable.itd_ic_page, pageLabel, PendingIntent.getService(pageContext, pageListId, pageIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int addListId = item.id;
        Context addContext = this.context;
        String addLabel = addContext.getString(R.string.noti_act_add_item);
        Intent addIntent = new Intent(addContext, ActionIntentService.class);
        addIntent.setAction("change_add_list_item");
        // The add action sends the list id; the line text comes from the inline reply input built
        // below.
        addIntent.putExtra("change_extra_id", addListId);
        // The inline reply input writes the typed text into this intent, so from API 31 it has to
        // be mutable. Lower levels use the same immutable flags as the other actions.
        PendingIntent addPendingIntent = sdkInt >= 31 ? PendingIntent.getService(addContext, addListId, addIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(addContext, addListId, addIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Stays null when no free-form input is present, so the action then carries no text
        // inputs.
        InlineReplyAction[] noInputs = null;
        IconCompat addIcon = IconCompat.createWithResource(null, "", R.drawable.itd_ic_list_add);
        Bundle bundle = new Bundle();
        CharSequence addTitle = NotificationBuilder.limitCharSequenceLength(addLabel);
        HashSet hashSet = new HashSet();
        Bundle inputExtras = new Bundle();
        // The typed line is returned under the key "extra_new_item"; this input is the action's
        // only input.
        InlineReplyAction inlineReplyAction = new InlineReplyAction("extra_new_item", "Add Item", null, true, 0, inputExtras, hashSet);
        ArrayList inputs = new ArrayList();
        inputs.add(inlineReplyAction);
        ArrayList dataOnlyInputs = new ArrayList();
        ArrayList textInputs = new ArrayList();
        // Inputs that accept only data types go apart from free-form text inputs
        for (Object input : inputs) {
            InlineReplyAction candidate = (InlineReplyAction) input;
            // An input goes to the text group if it allows free-form entry, offers choices, or
            // declares no allowed data types. Only inputs restricted to data types with neither
            // free-form entry nor choices go to the data-only group.
            if (candidate.allowFreeFormInput || (candidate.choices != null && candidate.choices.length != 0) || candidate.allowedDataTypes == null || candidate.allowedDataTypes.isEmpty()) {
                textInputs.add(candidate);
            } else {
                dataOnlyInputs.add(candidate);
            }
        }
        // Each group becomes an array, or null when empty, matching the two input slots of
        // NotificationActionCompat.
        InlineReplyAction[] dataOnly = dataOnlyInputs.isEmpty() ? null : (InlineReplyAction[]) dataOnlyInputs.toArray(new InlineReplyAction[dataOnlyInputs.size()]);
        InlineReplyAction[] textOnly = !textInputs.isEmpty() ? (InlineReplyAction[]) textInputs.toArray(new InlineReplyAction[textInputs.size()]) : noInputs;
        NotificationActionCompat notificationActionCompat = new NotificationActionCompat(addIcon, addTitle, addPendingIntent, bundle, textOnly, dataOnly, true, 0, true, false, false);
        // This action is added to the action list directly rather than through addAction, because
        // it has to carry its reply inputs.
        builder.actions.add(notificationActionCompat);
        // Posting under the list's id replaces any earlier version of this list's notification, so
        // each page change or toggle redraws it in place.
        postToManager(item.id, builder.build());
    }

    /**
     * Builds the backup progress notification on the low-importance channel with an indeterminate
     * bar. It is returned to the caller rather than sent through postToManager, so no permission
     * check happens here.
     */
    public final Notification buildProgressNotification() {
        Context context = this.context;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "Wellelix_channel_min");
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.backup));
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.backup_progress_text));
        notificationBuilder.notification.icon = R.drawable.itd_ic_notification;
        notificationBuilder.progressMax = 100;
        notificationBuilder.progress = 0;
        notificationBuilder.progressIndeterminate = true;
        // Priority -2 is Notification.PRIORITY_MIN, the lowest, which affects ordering only on
        // platform levels that predate channels.
        notificationBuilder.priority = -2;
        // Flag 2 matches Notification.FLAG_ONGOING_EVENT. It is cleared here, while newBaseBuilder
        // and the type 5 and 11 branches set it.
        notificationBuilder.setFlag(2, false);
        notificationBuilder.color = this.accentColor;
        return notificationBuilder.build();
    }

    /**
     * Turns any drawable into a bitmap for RemoteViews, which can only carry bitmaps. A
     * BitmapDrawable that holds a bitmap returns that same bitmap, not a copy, so callers must not
     * draw into the result.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // Drawables without an intrinsic size, such as plain color drawables, report -1. They are
        // rendered into a 1×1 bitmap so that createBitmap never receives a zero or negative
        // dimension.
        Bitmap bitmap = (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before drawing, or the drawable would draw with its default empty
        // bounds; here they span the whole canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the dynamic accent shade on API 31 and later, dark in light mode (600) and light in
     * dark mode (100), so the accent contrasts with the notification background. Below API 31, and
     * when the night mode is undefined, it falls back to the app's colorAccent resource.
     */
    public final int resolveAccentColor() {
        Object lock = AppThemeHolder.lock;
        Context context = this.context;
        int fallback = ColorResolver.getColor(context, R.color.colorAccent);
        // Masking with 48 (0x30, UI_MODE_NIGHT_MASK) keeps only the night bits: 16 means
        // UI_MODE_NIGHT_NO and 32 means UI_MODE_NIGHT_YES.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        if (nightMode == 16) {
            return Build.VERSION.SDK_INT >= 31 ? ColorResolver.getColor(context, android.R.color.system_accent1_600) : fallback;
        }
        if (nightMode != 32) {
            return fallback;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return ColorResolver.getColor(context, android.R.color.system_accent1_100);
        }
        return fallback;
    }

    /**
     * Text color for checked lines and the player's tint. Light mode uses accent shade 700 on API
     * 31 and later, or black below it. Dark mode uses shade 50 on API 31 and later, or white. An
     * undefined night mode gives black.
     */
    public final int resolvePrimaryTextColor() {
        Context context = this.context;
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        if (nightMode == 16) {
            if (Build.VERSION.SDK_INT >= 31) {
                Object lock = AppThemeHolder.lock;
                return ColorResolver.getColor(context, android.R.color.system_accent1_700);
            }
            // -16777216 is Color.BLACK (0xFF000000), and the -1 returned in dark mode below API 31
            // is Color.WHITE.
            return -16777216;
        }
        if (nightMode != 32) {
            return -16777216;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            Object lock = AppThemeHolder.lock;
            return ColorResolver.getColor(context, android.R.color.system_accent1_50);
        }
        return -1;
    }

    /**
     * Secondary color for unchecked lines and faint page bullets. It is darker than the primary in
     * light mode (shade 900) and lighter in dark mode (shade 10). Below API 31 it gives the same
     * black or white as resolvePrimaryTextColor, so the two only differ on API 31 and later.
     */
    public final int resolveSecondaryTextColor() {
        Context context = this.context;
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        if (nightMode == 16) {
            if (Build.VERSION.SDK_INT >= 31) {
                Object lock = AppThemeHolder.lock;
                return ColorResolver.getColor(context, android.R.color.system_accent1_900);
            }
            return -16777216;
        }
        if (nightMode != 32) {
            return -16777216;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            Object lock = AppThemeHolder.lock;
            return ColorResolver.getColor(context, android.R.color.system_accent1_10);
        }
        return -1;
    }

    /**
     * SRC_IN keeps each pixel's alpha and replaces its color, so the icon keeps its shape and
     * takes the given color. The icon is drawn into a new bitmap of its size; the source is left as it is.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return tinted;
    }

    public NotificationHelper(Context context) {
        this.context = context;
        // The context must already be assigned here, because resolveAccentColor reads
        // this.context.
        this.accentColor = resolveAccentColor();
        this.notificationManager = new NotificationCompatManager(context);
        String channelName = context.getString(R.string.channel_name);
        // The importances 4, 3 and 2 are IMPORTANCE_HIGH, IMPORTANCE_DEFAULT and IMPORTANCE_LOW.
        // All three channels share one display name. Creating a channel that already exists does
        // not reset the importance the user chose for it.
        NotificationChannel notificationChannel = new NotificationChannel("Wellelix_channel_high", channelName, 4);
        NotificationChannel notificationChannel2 = new NotificationChannel("Wellelix_channel_default", channelName, 3);
        NotificationChannel notificationChannel3 = new NotificationChannel("Wellelix_channel_min", channelName, 2);
        // getSystemService may return null, in which case no channels are created and the helper
        // is still constructed.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel2);
            notificationManager.createNotificationChannel(notificationChannel3);
        }
    }

    /**
     * Dispatches on item.type to build and post the notification for that type. Types outside 0 to
     * 11 fall through to default and post nothing. Every posted notification uses item.id as its
     * notification id, so posting an item again replaces its previous notification.
     */
    public final void postNotification(ImageDecoder item, boolean highPriority) {
        int type = item.type;
        switch (type) {
            // Type 0 treats item.text as a phone number. It shows the number in expandable text
            // and offers call and delete actions.
            case 0: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                String text = item.text;
                builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
                builder.setLargeIcon(item.image);
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(text);
                builder.setStyle(bigTextStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                String callLabel = context.getString(R.string.noti_act_call);
                PendingIntent activity;
                // 0 is PackageManager.PERMISSION_GRANTED. With the call permission granted, the
                // action dials at once; otherwise it opens PermissionActivity with the number,
                // which can ask for the permission.
                if (AppThemeHolder.checkSelfPermission(context, "android.permission.CALL_PHONE") == 0) {
                    Intent intent = new Intent("android.intent.action.CALL");
                    // The number is appended to "tel:" as is, without encoding.
                    intent.setData(Uri.parse("tel:" + text));
                    // Only FLAG_IMMUTABLE here. The tel: data is part of Intent equality,
                    // so different numbers get different PendingIntents despite the shared request
                    // code 0.
                    activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    Intent intent = new Intent(context, PermissionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("action_req_permission_call");
                    intent.putExtra("extra_number", text);
                    // The item id as request code keeps each contact's number apart.
                    activity = PendingIntent.getActivity(context, item.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builder.addAction(R.drawable.itd_ic_call, callLabel, activity);
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 1 shows the text and offers a link action. The VIEW intent names no app, so the
            // system picks a handler for item.link when the action is tapped.
            case 1: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                String text = item.text;
                builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
                builder.notification.icon = R.drawable.itd_ic_notification;
                builder.setLargeIcon(item.image);
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(text);
                builder.setStyle(bigTextStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                builder.addAction(R.drawable.itd_ic_link, context.getString(R.string.noti_act_open_link),
                        PendingIntent.getActivity(context, item.id, new Intent("android.intent.action.VIEW", Uri.parse(item.link)), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 2 is a text note whose copy action asks ActionIntentService to copy the item's
            // text, identified by id only.
            case 2: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                String text = item.text;
                builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
                builder.notification.icon = R.drawable.itd_ic_notification;
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(text);
                builder.setStyle(bigTextStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                String copyLabel = context.getString(R.string.noti_act_copy);
                Intent intent = new Intent(context, ActionIntentService.class);
                intent.setAction("action_copy_text_notification");
                intent.putExtra("change_extra_id", item.id);
                // On API 31 and later the copy intent is created mutable, while lower levels use
                // immutable flags.
                builder.addAction(R.drawable.itd_ic_copy, copyLabel,
                        Build.VERSION.SDK_INT >= 31 ? PendingIntent.getService(context, item.id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                        : PendingIntent.getService(context, item.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Checklists need paging and per-line intents, so their whole build lives in
            // buildListNotification.
            case 3:
                buildListNotification(item, highPriority);
                return;
            // Type 4 shows the item's image as both the large icon and the expanded picture, with
            // open and delete actions. A null image leaves the picture null.
            case 4: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                Bitmap image = item.image;
                builder.setLargeIcon(image);
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                IconCompat picture;
                if (image == null) {
                    picture = null;
                } else {
                    // androidx defines IconCompat type 1 as TYPE_BITMAP, with mObj1 holding the
                    // bitmap; this wraps the image without copying it.
                    picture = new IconCompat(1);
                    picture.mObj1 = image;
                }
                bigPictureStyle.picture = picture;
                bigPictureStyle.updatePicture();
                builder.setStyle(bigPictureStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                builder.addAction(R.drawable.itd_ic_open, context.getString(R.string.noti_act_open), buildFileIntent(item.id));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 5 builds its builder directly instead of using newBaseBuilder, so it has no
            // restore-on-dismiss intent and no large icon. Its walking action opens item.link in
            // the maps app.
            case 5: {
                String channel = highPriority ? "Wellelix_channel_high" : "Wellelix_channel_min";
                Context context = this.context;
                NotificationBuilder builder = new NotificationBuilder(context, channel);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                String text = item.text;
                builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
                builder.notification.icon = R.drawable.itd_ic_notification;
                BigTextStyle bigTextStyle = new BigTextStyle();
                bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(text);
                builder.setStyle(bigTextStyle);
                builder.priority = 1;
                builder.contentIntent = buildContentIntent(item.type, item.id);
                builder.setFlag(2, true);
                builder.color = this.accentColor;
                String walkLabel = context.getString(R.string.noti_act_mode_walking);
                // "&mode=w" is appended as is, so item.link must already contain a query string
                // for the parameter to parse as part of it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.link + "&mode=w"));
                // Setting the package limits resolution to that one app, so no chooser appears.
                intent.setPackage("com.google.android.apps.maps");
                builder.addAction(R.drawable.ic_directions_walk_black_24dp, walkLabel, PendingIntent.getActivity(context, item.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 6 matches type 4, but builds its open intent inline; that intent equals the one
            // buildFileIntent returns.
            case 6: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                Bitmap image = item.image;
                builder.setLargeIcon(image);
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                IconCompat picture;
                if (image == null) {
                    picture = null;
                } else {
                    picture = new IconCompat(1);
                    picture.mObj1 = image;
                }
                bigPictureStyle.picture = picture;
                bigPictureStyle.updatePicture();
                builder.setStyle(bigPictureStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                String openLabel = context.getString(R.string.noti_act_open);
                Intent intent = new Intent(context, EditActivity.class);
                intent.putExtra("extra_id", item.id);
                intent.setAction("action_file_from_notification");
                builder.addAction(R.drawable.itd_ic_open, openLabel, PendingIntent.getActivity(context, item.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 7 uses a custom scroll layout for both views, each showing the title and the
            // item's image, with open and delete actions.
            case 7: {
                Context context = this.context;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_scroll);
                remoteViews.setTextViewText(R.id.noti_title, item.title);
                Bitmap image = item.image;
                remoteViews.setImageViewBitmap(R.id.noti_image, image);
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.notification_scroll_full);
                String title = item.title;
                remoteViews2.setTextViewText(R.id.noti_title, title);
                remoteViews2.setImageViewBitmap(R.id.noti_image, image);
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
                builder.setStyle(new CustomViewStyle());
                builder.contentView = remoteViews;
                builder.bigContentView = remoteViews2;
                builder.contentIntent = buildContentIntent(item.type, item.id);
                builder.addAction(R.drawable.itd_ic_open, context.getString(R.string.noti_act_open), buildFileIntent(item.id));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 8 is another picture layout. Its first action shows the play icon with the
            // share label and starts the same file intent as the open action of types 4 and 7.
            case 8: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                Bitmap image = item.image;
                builder.setLargeIcon(image);
                BigPictureStyle bigPictureStyle = new BigPictureStyle();
                IconCompat picture;
                if (image == null) {
                    picture = null;
                } else {
                    picture = new IconCompat(1);
                    picture.mObj1 = image;
                }
                bigPictureStyle.picture = picture;
                bigPictureStyle.updatePicture();
                builder.setStyle(bigPictureStyle);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                builder.addAction(R.drawable.itd_ic_play, context.getString(R.string.noti_act_share), buildFileIntent(item.id));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 9 treats item.text as a package name and offers to launch that app.
            case 9: {
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                builder.setLargeIcon(item.image);
                builder.contentIntent = buildContentIntent(item.type, item.id);
                Context context = this.context;
                String runLabel = context.getString(R.string.noti_act_run);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity; the run action then gets a null PendingIntent.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(item.text);
                builder.addAction(R.drawable.itd_ic_run, runLabel,
                        launchIntentForPackage == null ? null
                        : PendingIntent.getActivity(context, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 10 is a player layout whose play button sends "it.wellelix.action.PLAY" with
            // the item id to PlayerService. The progress bar starts empty at 0 of 100.
            case 10: {
                Context context = this.context;
                Object lock = AppThemeHolder.lock;
                Bitmap playIcon = drawableToBitmap(DrawableResolver.getDrawable(context, R.drawable.itd_ic_play));
                RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_simple);
                remoteViews.setProgressBar(R.id.noti_progress_bar, 100, 0, false);
                int id = item.id;
                Context playContext = this.context;
                Intent playIntent = new Intent(playContext, PlayerService.class);
                playIntent.setAction("it.wellelix.action.PLAY");
                playIntent.putExtra("it.wellelix.action.EXTRA_ID", id);
                // Both views build an equal play intent with the same request code, so they
                // resolve to one shared PendingIntent.
                remoteViews.setOnClickPendingIntent(R.id.noti_play, PendingIntent.getService(playContext, id, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                remoteViews.setImageViewBitmap(R.id.noti_play_icon, tintBitmap(playIcon, resolveAccentColor()));
                RemoteViews remoteViews2 = new RemoteViews(this.context.getPackageName(), R.layout.notification_simple_full);
                remoteViews2.setTextViewText(R.id.noti_title, item.title);
                remoteViews2.setProgressBar(R.id.noti_progress_bar, 100, 0, false);
                remoteViews2.setImageViewBitmap(R.id.noti_play_icon, tintBitmap(playIcon, resolveAccentColor()));
                // On API 31 and later both views also get the primary text color through
                // RemoteViewsColorSetter, both as tint and as secondary tint.
                if (Build.VERSION.SDK_INT >= 31) {
                    RemoteViewsColorSetter.applyTint(remoteViews2, ColorStateList.valueOf(resolvePrimaryTextColor()));
                    RemoteViewsColorSetter.applySecondaryTint(remoteViews2, ColorStateList.valueOf(resolvePrimaryTextColor()));
                    RemoteViewsColorSetter.applyTint(remoteViews, ColorStateList.valueOf(resolvePrimaryTextColor()));
                    RemoteViewsColorSetter.applySecondaryTint(remoteViews, ColorStateList.valueOf(resolvePrimaryTextColor()));
                }
                int bigId = item.id;
                Context bigContext = this.context;
                Intent bigPlayIntent = new Intent(bigContext, PlayerService.class);
                bigPlayIntent.setAction("it.wellelix.action.PLAY");
                bigPlayIntent.putExtra("it.wellelix.action.EXTRA_ID", bigId);
                remoteViews2.setOnClickPendingIntent(R.id.noti_play, PendingIntent.getService(bigContext, bigId, bigPlayIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                // Visibility 8 is View.GONE, hiding the date view in the expanded player.
                remoteViews2.setViewVisibility(R.id.noti_date, 8);
                NotificationBuilder builder = newBaseBuilder(item, highPriority);
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(item.title);
                builder.setStyle(new CustomViewStyle());
                builder.contentView = remoteViews;
                builder.bigContentView = remoteViews2;
                builder.contentIntent = buildContentIntent(item.type, item.id);
                builder.addAction(R.drawable.itd_ic_del, this.context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            // Type 11 shows a grid of app shortcuts, each of which launches the app stored in its
            // entry. A null app list posts nothing.
            case 11: {
                Context context = this.context;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_list_grid);
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.notification_list_grid_full);
                List apps = item.apps;
                if (apps == null) {
                    return;
                }
                // The collapsed view shows up to four apps, the expanded one up to eight
                int collapsedCount = Math.min(apps.size(), 4);
                for (int index = 0; index < collapsedCount; index++) {
                    AppListEntry appListEntry = (AppListEntry) apps.get(index);
                    int clickId = -1;
                    switch (index) {
                        case 0:
                            clickId = R.id.notification_item1_image_btn;
                            break;
                        case 1:
                            clickId = R.id.notification_item2_image_btn;
                            break;
                        case 2:
                            clickId = R.id.notification_item3_image_btn;
                            break;
                        case 3:
                            clickId = R.id.notification_item4_image_btn;
                            break;
                        case 4:
                            clickId = R.id.notification_item5_image_btn;
                            break;
                        case 5:
                            clickId = R.id.notification_item6_image_btn;
                            break;
                        case 6:
                            clickId = R.id.notification_item7_image_btn;
                            break;
                        case 7:
                            clickId = R.id.notification_item8_image_btn;
                            break;
                    }
                    // Each tile gets its own PendingIntent, built from the entry's stored URI with
                    // a request code that includes the tile index.
                    remoteViews.setOnClickPendingIntent(clickId, buildItemIntent(appListEntry, index, item.id));
                    Bitmap icon = ImageDecoder.decodeBitmap(appListEntry.getIcon());
                    int imageId = -1;
                    switch (index) {
                        case 0:
                            imageId = R.id.notification_item1_image;
                            break;
                        case 1:
                            imageId = R.id.notification_item2_image;
                            break;
                        case 2:
                            imageId = R.id.notification_item3_image;
                            break;
                        case 3:
                            imageId = R.id.notification_item4_image;
                            break;
                        case 4:
                            imageId = R.id.notification_item5_image;
                            break;
                        case 5:
                            imageId = R.id.notification_item6_image;
                            break;
                        case 6:
                            imageId = R.id.notification_item7_image;
                            break;
                        case 7:
                            imageId = R.id.notification_item8_image;
                            break;
                    }
                    remoteViews.setImageViewBitmap(imageId, icon);
                }
                int expandedCount = Math.min(apps.size(), 8);
                // The second row is hidden (8, GONE) when four or fewer apps fit in the first row,
                // and shown (0, VISIBLE) for five to eight.
                remoteViews2.setViewVisibility(R.id.notification_apps_second_row, expandedCount <= 4 ? 8 : 0);
                for (int index = 0; index < expandedCount; index++) {
                    AppListEntry appListEntry = (AppListEntry) apps.get(index);
                    int labelId = -1;
                    switch (index) {
                        case 0:
                            labelId = R.id.notification_app_item1_txt;
                            break;
                        case 1:
                            labelId = R.id.notification_app_item2_txt;
                            break;
                        case 2:
                            labelId = R.id.notification_app_item3_txt;
                            break;
                        case 3:
                            labelId = R.id.notification_app_item4_txt;
                            break;
                        case 4:
                            labelId = R.id.notification_app_item5_txt;
                            break;
                        case 5:
                            labelId = R.id.notification_app_item6_txt;
                            break;
                        case 6:
                            labelId = R.id.notification_app_item7_txt;
                            break;
                        case 7:
                            labelId = R.id.notification_app_item8_txt;
                            break;
                    }
                    remoteViews2.setTextViewText(labelId, appListEntry.getLabel());
                    int clickId = -1;
                    switch (index) {
                        case 0:
                            clickId = R.id.notification_item1_image_btn;
                            break;
                        case 1:
                            clickId = R.id.notification_item2_image_btn;
                            break;
                        case 2:
                            clickId = R.id.notification_item3_image_btn;
                            break;
                        case 3:
                            clickId = R.id.notification_item4_image_btn;
                            break;
                        case 4:
                            clickId = R.id.notification_item5_image_btn;
                            break;
                        case 5:
                            clickId = R.id.notification_item6_image_btn;
                            break;
                        case 6:
                            clickId = R.id.notification_item7_image_btn;
                            break;
                        case 7:
                            clickId = R.id.notification_item8_image_btn;
                            break;
                    }
                    remoteViews2.setOnClickPendingIntent(clickId, buildItemIntent(appListEntry, index, item.id));
                    Bitmap icon = ImageDecoder.decodeBitmap(appListEntry.getIcon());
                    int imageId = -1;
                    switch (index) {
                        case 0:
                            imageId = R.id.notification_item1_image;
                            break;
                        case 1:
                            imageId = R.id.notification_item2_image;
                            break;
                        case 2:
                            imageId = R.id.notification_item3_image;
                            break;
                        case 3:
                            imageId = R.id.notification_item4_image;
                            break;
                        case 4:
                            imageId = R.id.notification_item5_image;
                            break;
                        case 5:
                            imageId = R.id.notification_item6_image;
                            break;
                        case 6:
                            imageId = R.id.notification_item7_image;
                            break;
                        case 7:
                            imageId = R.id.notification_item8_image;
                            break;
                    }
                    remoteViews2.setImageViewBitmap(imageId, icon);
                }
                // Like type 5, this builds the builder directly, so it has no restore-on-dismiss
                // intent, no large icon and no content title; the custom views carry everything
                // shown.
                NotificationBuilder builder = new NotificationBuilder(context, highPriority ? "Wellelix_channel_high" : "Wellelix_channel_min");
                builder.notification.icon = R.drawable.itd_ic_notification;
                builder.setStyle(new CustomViewStyle());
                builder.contentView = remoteViews;
                builder.bigContentView = remoteViews2;
                builder.priority = 1;
                builder.contentIntent = buildContentIntent(item.type, item.id);
                builder.setFlag(2, true);
                builder.color = this.accentColor;
                builder.addAction(R.drawable.itd_ic_del, context.getString(R.string.noti_act_delete), buildDeleteIntent(item.id));
                postToManager(item.id, builder.build());
                return;
            }
            default:
                break;
        }
    }

    /**
     * Returns a value from 1000 to 1999, because nextInt(1000) gives 0 to 999.
     */
    public static int randomRequestCode() {
        return new Random().nextInt(1000) + 1000;
    }

    /**
     * Turns a stored app entry into an activity PendingIntent. If the URI cannot be parsed, the
     * stack trace is printed and a null intent is passed on.
     */
    public final PendingIntent buildItemIntent(AppListEntry entry, int index, int id) {
        Intent intent;
        try {
            // Flag 0 means the string is parsed as a plain intent URI, with no extra parsing
            // options.
            intent = Intent.parseUri(entry.getUri(), 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            intent = null;
        }
        // The random base is added to the tile index and the list id. Base 1500, tile 2 and list 7
        // give request code 1509.
        int requestCode = randomRequestCode() + index + id;
        return PendingIntent.getActivity(this.context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Shared starting point for most notification types. It picks the high or low channel by
     * priority flag, marks the notification ongoing, and sets the icon and cached accent color. It
     * also attaches a dismiss intent that sends "restore_notification" for the item id to
     * ActionIntentService.
     */
    public final NotificationBuilder newBaseBuilder(ImageDecoder item, boolean highPriority) {
        String channel = highPriority ? "Wellelix_channel_high" : "Wellelix_channel_min";
        Context context = this.context;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, channel);
        // Flag 2 is Notification.FLAG_ONGOING_EVENT, which keeps the notification from being
        // swiped away on platform levels that honour it; the restore intent covers dismissals that
        // still happen.
        notificationBuilder.setFlag(2, true);
        notificationBuilder.notification.icon = R.drawable.itd_ic_notification;
        notificationBuilder.color = this.accentColor;
        int id = item.id;
        // Dismissing the notification asks the service to restore it
        Intent intent = new Intent(context, ActionIntentService.class);
        intent.setAction("restore_notification");
        intent.putExtra("change_extra_id", id);
        // The restore intent is mutable on API 31 and later and immutable below, the same split as
        // the copy and add-item intents.
        PendingIntent deleteIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getService(context, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.notification.deleteIntent = deleteIntent;
        // Priority 1 is Notification.PRIORITY_HIGH, used for ordering on platform levels that
        // predate channels.
        notificationBuilder.priority = 1;
        return notificationBuilder;
    }

    /**
     * Sends a built notification under the given id. If the POST_NOTIFICATIONS check does not
     * return PERMISSION_GRANTED, the notification is dropped silently and no error reaches the
     * caller.
     */
    public final void postToManager(int id, Notification notification) {
        if (AppThemeHolder.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        NotificationCompatManager notificationCompatManager = this.notificationManager;
        Bundle bundle = notification.extras;
        // A notification whose extras ask for the side channel is sent through the side channel
        // client instead of being posted directly.
        if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            SideChannelNotificationTask sideChannelNotificationTask = new SideChannelNotificationTask(notificationCompatManager.context.getPackageName(), id, notification);
            synchronized (NotificationCompatManager.sideChannelLock) {
                // The side channel client is created once, under the shared lock, and reused by
                // every later call in the process.
                if (NotificationCompatManager.sideChannelClient == null) {
                    NotificationCompatManager.sideChannelClient = new NotificationSideChannelClient(notificationCompatManager.context.getApplicationContext());
                }
                // The task is queued as message 0 on the client's handler, so delivery happens
                // later on that handler's thread rather than inside this call.
                NotificationCompatManager.sideChannelClient.handler.obtainMessage(0, sideChannelNotificationTask).sendToTarget();
            }
            // Any notification already posted directly under this id is cancelled, so the item is
            // not shown both directly and through the side channel.
            notificationCompatManager.notificationManager.cancel(null, id);
            return;
        }
        // A null tag means the id alone identifies the notification, so a later post with the same
        // id replaces this one.
        notificationCompatManager.notificationManager.notify(null, id, notification);
    }

    /** Shows a stored item's pinned notification (the sync workers refresh the active items through it). */
    public static void showNotification(Context context, Ruppu item, boolean highPriority) {
        // The whole call is delegated to ReminderScheduler.schedule; on this path nothing in this
        // class builds or posts the notification.
        ReminderScheduler.schedule(context, item, highPriority);
    }

    /** Takes the item's notification away; a reminder still ahead stays armed, as it is whether pinned or not. */
    public static void removeNotification(Context context, Ruppu item) {
        // A fresh compat manager is built because this method is static. It cancels by the item's
        // own notification id, which has to match the id the notification was posted under.
        new NotificationCompatManager(context).cancel(item.getNotificationId());
        // The cancel comes first, then the alarm is set through ReminderScheduler.setAlarm.
        ReminderScheduler.setAlarm(context, item);
    }
}
