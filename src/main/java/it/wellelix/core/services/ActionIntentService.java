/*
 * Carries out item actions delivered as intents on IntentService's worker thread: ticking list
 * entries, paging, adding an entry, unpinning, copying to the clipboard and restoring a
 * notification. Each branch reads the item id from the "change_extra_id" extra and loads the item
 * through a new WellelixRepository. Where needed it changes and saves the item, then rebuilds its
 * notification through NotificationHelper and refreshes its widgets. The branches test distinct
 * action strings, so at most one runs per intent. Page positions are kept per item id in the
 * shared static NotificationHelper.pageOffsets map.
 */
package it.wellelix.core.services;

import compat.IntentExtras;
import compat.NotificationCompatManager;

import imaging.ImageDecoder;

import model.ReminderLine;
import model.Ruppu;

import app.notification.NotificationHelper;

import android.app.IntentService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import it.wellelix.R;
import it.wellelix.core.db.item.WellelixRepository;

import java.util.List;

import app.util.ItemUtils;

public class ActionIntentService extends IntentService {

    /**
     * Both fields are reassigned by each branch that uses them, so they carry no state from one
     * intent to the next.
     */
    public WellelixRepository database;
    public NotificationHelper notifier;

    /**
     * IntentService uses this name for its worker thread.
     */
    public ActionIntentService() {
        super("ActionIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent != null && "change_list".equals(intent.getAction())) {
            // A missing id gives -1, which is passed to getById unchanged.
            int id = intent.getIntExtra("change_extra_id", -1);
            Log.e("ActionIntentService", "onHandleIntent: id = " + id);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            Ruppu reminder = database.getById(id);
            List<ReminderLine> list = reminder.getEntries();

            // Defaults to offset 0 when the extra is absent.
            int remoteOffset = intent.getIntExtra("change_extra_index_page", 0);

            int index = intent.getIntExtra("change_extra_index", -1);
            Log.e("ActionIntentService", "onHandleIntent: index = " + index);
            boolean isChecked = intent.getBooleanExtra("change_extra_state", false);

            // The intent must carry a valid position in the entries; list.get throws for the -1
            // default or any index past the end.
            ReminderLine item = list.get(index);

            Log.e("ActionIntentService", "onHandleIntent: entry = " + item.getText());

            // Only the tapped entry changes, and its new state comes from the extra (false if
            // absent), so the same action both ticks and unticks.
            item.setChecked(isChecked);

            reminder.setEntries(list);
            // The item is saved with its edited entries before any notification or widget update.
            database.insert(reminder);

            final String title = reminder.getTitle();
            final ImageDecoder data = new ImageDecoder(id, title, list);
            // 3 is the type value that the restore branch below builds from an entry list.
            data.type = 3;

            // keep the page the notification was showing
            NotificationHelper.pageOffsets.put(id, remoteOffset);
            // The second argument is true only when the item has a non-zero alarm time.
            notifier.postNotification(data, reminder.getAlarmTime() != 0);

            // Widgets showing this item are refreshed through its stored widget id.
            ItemUtils.updateWidgets(this, reminder.getWidgetId());
        }

        if (intent != null && "change_mark_all".equals(intent.getAction())) {
            int id = intent.getIntExtra("change_extra_id", -1);
            // When extra_is_active is false, the entries are still saved and widgets refreshed,
            // but no notification is posted; the default is true.
            boolean active = intent.getBooleanExtra("extra_is_active", true);
            Log.e("ActionIntentService", "onHandleIntent: id = " + id);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            Ruppu reminder = database.getById(id);
            List<ReminderLine> list = reminder.getEntries();

            // Every entry is ticked whatever its current state; an empty list is saved unchanged.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(true);
            }
            reminder.setEntries(list);
            database.insert(reminder);

            final String title = reminder.getTitle();
            final ImageDecoder data = new ImageDecoder(id, title, list);
            data.type = 3;

            if (active) {
                notifier.postNotification(data, reminder.getAlarmTime() != 0);
            }
            ItemUtils.updateWidgets(this, reminder.getWidgetId());
        }

        if (intent != null && "change_uncheck_all".equals(intent.getAction())) {
            int id = intent.getIntExtra("change_extra_id", -1);
            boolean active = intent.getBooleanExtra("extra_is_active", true);
            Log.e("ActionIntentService", "onHandleIntent: id = " + id);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            Ruppu reminder = database.getById(id);
            List<ReminderLine> list = reminder.getEntries();

            // Mirror of change_mark_all: every entry is unticked.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(false);
            }
            reminder.setEntries(list);
            database.insert(reminder);

            final String title = reminder.getTitle();
            final ImageDecoder data = new ImageDecoder(id, title, list);
            data.type = 3;

            if (active) {
                notifier.postNotification(data, reminder.getAlarmTime() != 0);
            }
            ItemUtils.updateWidgets(this, reminder.getWidgetId());
        }

        // Paging changes no stored data; only the offset in pageOffsets moves before the list
        // notification is rebuilt.
        if (intent != null && "change_list_page".equals(intent.getAction())) {
            int id = intent.getIntExtra("change_extra_id", -1);
            Log.e("ActionIntentService", "onHandleIntent: id = " + id);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);
            Ruppu reminder = database.getById(id);
            List<ReminderLine> list = reminder.getEntries();

            int offset = intent.getIntExtra("change_extra_index_page", 0);

            Log.e("ActionIntentService", "onHandleIntent: offset = " + offset);

            final String title = reminder.getTitle();
            final ImageDecoder data = new ImageDecoder(id, title, list);
            data.type = 3;

            NotificationHelper.pageOffsets.put(id, offset);

            // Calls buildListNotification directly, not postNotification as the ticking branches
            // do.
            notifier.buildListNotification(data, reminder.getAlarmTime() != 0);
            ItemUtils.updateWidgets(this, reminder.getWidgetId());

        }

        if (intent != null && "change_add_list_item".equals(intent.getAction())) {
            int id = intent.getIntExtra("change_extra_id", -1);
            Log.e("ActionIntentService", "onHandleIntent: id = " + id);
            database = new WellelixRepository(getApplication());
            notifier = new NotificationHelper(this);

            Ruppu reminder = database.getById(id);
            List<ReminderLine> list = reminder.getEntries();

            // When the results bundle is null, no entry is added, but the item is still saved and
            // the notification rebuilt.
            Bundle extras = IntentExtras.getResultsFromIntent(intent);
            if (extras != null) {
                String newItem = (String) extras.getCharSequence("extra_new_item");

                Log.e("ActionIntentService", "onHandleIntent: new item = " + newItem);
                // The new entry goes at the end of the list, which is why the page moves to the
                // last one below.
                list.add(new ReminderLine(newItem));
            }
            database.insert(reminder);

            // jump to the last page, 8 entries per page
            int totalItems = list.size();
            // For 17 entries, (17 - 1) / 8.0 is 2.0, giving page 2; for 8 entries it is 0.875,
            // floored to page 0.
            int newPage = (int) Math.floor((totalItems - 1) / 8.0F);
            Log.e("ActionIntentService", "onHandleIntent: reduced " + newPage);
            // With more than 8 entries, 8 % totalItems is 8, so the offset is 8 * newPage, the
            // index of the first entry on the last page: 17 entries give 16. With 1 to 8 entries
            // newPage is 0, so the offset is 0.
            int offset = 8 % totalItems * newPage;
            Log.e("ActionIntentService", "onHandleIntent: offset = " + offset + "; total " + totalItems);

            final String title = reminder.getTitle();
            final ImageDecoder data = new ImageDecoder(id, title, list);
            data.type = 3;

            NotificationHelper.pageOffsets.put(id, offset);
            notifier.buildListNotification(data, reminder.getAlarmTime() != 0);
            ItemUtils.updateWidgets(this, reminder.getWidgetId());
        }

        if (intent != null && "action_delete_notification".equals(intent.getAction())) {

            int id = intent.getIntExtra("change_extra_id", -1);

            database = new WellelixRepository(getApplication());
            Ruppu reminder = database.getById(id);

            // Unpinning is saved before the notification is cancelled, using the item id as the
            // notification id.
            reminder.setPinned(false);
            database.insert(reminder);

            new NotificationCompatManager(this).cancel(id);
            ItemUtils.updateWidgets(this, reminder.getWidgetId());
        }

        if (intent != null && "action_copy_image_notification".equals(intent.getAction())) {

            int id = intent.getIntExtra("change_extra_id", -1);

            database = new WellelixRepository(getApplication());
            Ruppu reminder = database.getById(id);

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            // The item's content is read as a URI string; the content resolver lets ClipData look
            // up the URI's MIME type.
            Uri uri = Uri.parse(reminder.getContent());
            Log.e("ActionIntentService", "onHandleIntent: URI = " + uri.toString());

            ClipData clip = ClipData.newUri(getContentResolver(), "URI", uri);
            clipboard.setPrimaryClip(clip);
        }

        if (intent != null && "action_copy_text_notification".equals(intent.getAction())) {

            int id = intent.getIntExtra("change_extra_id", -1);

            database = new WellelixRepository(getApplication());
            Ruppu reminder = database.getById(id);

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText(reminder.getTitle(), reminder.getTitle() + "\n" + reminder.getContent());
            clipboard.setPrimaryClip(clip);

            // Only the text copy confirms with a toast; the image copy gives no feedback.
            Toast.makeText(this, getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show();
        }

        if (intent != null && "restore_notification".equals(intent.getAction())) {

            int id = intent.getIntExtra("change_extra_id", -1);

            database = new WellelixRepository(getApplication());
            Ruppu item = database.getById(id);
            Log.e("ActionIntentService", "onHandleIntent: restore notification = " + item.getTitle());
            notifier = new NotificationHelper(this);

            final ImageDecoder data;
            // The stored type picks the constructor: 3 builds from entries, 11 from the image
            // list, and anything else from the decoded image bytes plus title and content, with
            // extra info as the link.
            if (item.getType() == 3){
                List<ReminderLine> lines = item.getEntries();
                data = new ImageDecoder(item.getId(), item.getTitle(), lines);
            }else if (item.getType() == 11){
                List images = item.getImages();
                data = new ImageDecoder(item.getId(), images);
            }else {
                Bitmap bitmap = ImageDecoder.decodeBitmap(item.getImageData());
                data = new ImageDecoder(bitmap, item.getTitle(), item.getContent(), item.getId());
                data.link = item.getExtraInfo();
            }
            // The data takes the item's own type, not the fixed 3 used by the list branches.
            data.type = item.getType();

            // Always posted with false as the second argument, even for an item with an alarm
            // time.
            notifier.postNotification(data, false);
        }
    }
}
