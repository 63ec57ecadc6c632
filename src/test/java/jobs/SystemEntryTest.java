/*
 * Drives the app's system entry points end to end: reminder alarms and boot, pinned item
 * notifications with their actions and checklist paging, the home screen widget, the quick
 * settings tile, the audio player service and the permission screen. Items are inserted through
 * WellelixRepository and shown with NotificationHelper, then the resulting notifications,
 * RemoteViews and PendingIntents are applied, clicked or sent. Robolectric records started
 * services instead of running them, so drainServices builds each recorded IntentService and runs
 * its onHandleIntent in the test thread. setUp clears whatever the app started at launch, so
 * counts of started services and activities cover only what a test does.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import it.wellelix.R;
import it.wellelix.TestSupport;
import it.wellelix.core.alarm.AlarmReceiver;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.receivers.BootReceiver;
import it.wellelix.core.services.ActionIntentService;
import it.wellelix.core.services.PlayerService;
import it.wellelix.core.services.WellelixTileService;
import it.wellelix.core.utils.PermissionActivity;
import it.wellelix.core.widgets.WellelixActionsWidgetProvider;
import it.wellelix.ui.create.CreateNoteActivity;
import it.wellelix.ui.create.WellelixTypeChooserActivity;
import it.wellelix.ui.edit.EditActivity;
import it.wellelix.ui.edit.EditAppListActivity;
import it.wellelix.ui.edit.EditListActivity;

import app.notification.NotificationHelper;
import model.AppListEntry;
import model.ReminderLine;
import model.Ruppu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import queue.WorkScheduler;

/** Jobs 20-25: reminders, pinned notifications, widget, tile, player, permissions. */
@RunWith(RobolectricTestRunner.class)
public class SystemEntryTest {
    private Application app;
    private WellelixRepository repo;
    /**
     * The NotificationManager's shadow holds posted notifications by id; posted() reads them with
     * the item id, so each item is expected to use its own id as the notification id.
     */
    private NotificationManager nm;

    @Before
    public void setUp() {
        TestSupport.resetDatabases();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        repo = new WellelixRepository(app);
        nm = app.getSystemService(NotificationManager.class);
        // Services and activities started while the app launches are drained and dropped, so
        // drainServices counts and getNextStartedActivity calls in the tests see only their own
        // intents.
        ShadowLooper.idleMainLooper();
        drainStarted();
    }

    @After
    public void tearDown() {
        NotificationHelper.pageOffsets.clear(); // static, keyed by item ids that the next database reuses
        TestSupport.resetDatabases();
    }

    /**
     * Inserts an item of the given numeric type; an alarm of 0 means no reminder in these tests,
     * and the returned object's id is the stored row's id.
     */
    private Ruppu item(int type, String title, String text, boolean pinned, long alarm) {
        Ruppu r = new Ruppu(title, text, null);
        r.setType(type);
        r.setPinned(pinned);
        r.setAlarmTime(alarm);
        repo.insert(r);
        return r;
    }

    /**
     * A type 3 checklist whose lines all start unchecked, pinned so NotificationHelper has a
     * notification to show for it.
     */
    private Ruppu checklist(String title, String... lines) {
        Ruppu r = new Ruppu(title, "", null);
        r.setType(3);
        ArrayList<ReminderLine> list = new ArrayList<>();
        for (String l : lines) list.add(new ReminderLine(l));
        r.setLines(list);
        r.setPinned(true);
        repo.insert(r);
        return r;
    }

    /** Runs every service the app started (IntentServices through onHandleIntent); returns how many. */
    private int drainServices() {
        // Counts only intents that resolve to an IntentService; any other started service is taken
        // off the queue and skipped, so it is not counted.
        int n = 0;
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(i.getComponent().getClassName());
                if (!IntentService.class.isAssignableFrom(cls)) continue;
                @SuppressWarnings("unchecked")
                IntentService s = Robolectric.buildIntentService((Class<IntentService>) cls, i).create().get();
                // onHandleIntent is called directly with the same intent, so the work runs
                // synchronously and its effects can be asserted right after.
                cls.getMethod("onHandleIntent", Intent.class).invoke(s, i);
            } catch (ReflectiveOperationException e) {
                // Reflection failures become test failures, not checked exceptions the tests would
                // have to declare.
                throw new AssertionError(e);
            }
            n++;
        }
        return n;
    }

    private void drainStarted() {
        // Both loops only consume queued intents; an empty body is enough because getNext...
        // removes what it returns.
        while (shadowOf(app).getNextStartedService() != null) { }
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    private Notification posted(int id) {
        return shadowOf(nm).getNotification(id);
    }

    /**
     * Labels are compared with the resolved string of labelRes. When no action matches, the
     * AssertionError names the label and the notification, so a call with the result unused still
     * checks that the action is offered.
     */
    private Notification.Action action(Notification n, int labelRes) {
        String label = app.getString(labelRes);
        for (Notification.Action a : n.actions) if (label.contentEquals(a.title)) return a;
        throw new AssertionError("no action " + label + " in " + n);
    }

    private void fire(PendingIntent pi) throws Exception {
        // Sending a PendingIntent in Robolectric only records the broadcast, activity or service
        // start; the idle and drainServices calls that follow carry it out.
        pi.send();
        ShadowLooper.idleMainLooper();
        drainServices();
    }

    private Ruppu stored(Ruppu r) {
        // Reads the row again, since the services change the database and not the Ruppu objects
        // the test holds.
        return repo.getById(r.getId());
    }

    // ---- job 20 ----

    @Test
    public void reminderAlarmFiresAndBootReschedules() throws Exception {
        // One hour ahead (3_600_000 ms), so the alarm is still in the future when boot arms it.
        long at = System.currentTimeMillis() + 3_600_000L;
        Ruppu note = item(2, "Call the vet", "before noon", true, at);
        // A pinned item with no alarm, to show that boot re-posts notifications for pinned items
        // even when nothing is scheduled.
        Ruppu pinned = item(2, "Pinned", "stays", true, 0);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        // after boot the sync work re-posts the pinned items and re-arms their reminders
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        WorkScheduler.runPending();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("reminder armed after boot", alarm);
        assertEquals(at, alarm.triggerAtTime);
        // RTC_WAKEUP means the reminder is set in wall-clock time and wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertNotNull(posted(note.getId()));
        assertNotNull(posted(pinned.getId()));

        // the alarm fires (the item was unpinned meanwhile): AlarmReceiver -> AlarmIntentService -> BootIntentService
        nm.cancelAll();
        // The unpinned state is stored before the alarm fires, so the later isPinned() check shows
        // that the firing itself pinned the item.
        note.setPinned(false);
        repo.insert(note);
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // Two services ran: the one AlarmReceiver starts and the one that service starts in turn.
        assertEquals(2, drainServices());
        Ruppu after = stored(note);
        assertTrue("fired item is marked notified", after.isPinned());
        // The fired reminder is cleared to 0, so the next boot will not arm it again.
        assertEquals(0, after.getAlarmTime());
        Notification n = posted(note.getId());
        assertNotNull("reminder shows its notification", n);
        assertEquals("Wellelix_channel_high", n.getChannelId());
        assertEquals("Call the vet", n.extras.getString(Notification.EXTRA_TITLE));
        // The reminder goes on the high channel, while the plain pinned item posted at boot stays
        // on the min channel.
        assertEquals("Wellelix_channel_min", posted(pinned.getId()).getChannelId());
    }

    @Test
    public void alarmForMissingItemDoesNothing() {
        // The intent has no item id extra, so the receiver has no item to find.
        Intent i = new Intent(app, AlarmReceiver.class);
        new AlarmReceiver().onReceive(app, i);
        // The service still starts and runs once; the test expects it to post nothing.
        assertEquals(1, drainServices());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    // ---- job 21 ----

    @Test
    public void pinnedNotificationActionsAreCarriedOut() throws Exception {
        Ruppu list = checklist("Shopping", "milk", "bread", "eggs");
        NotificationHelper.showNotification(app, list, false);
        Notification n = posted(list.getId());
        assertNotNull(n);
        // getSavedIntent exposes the intent inside the PendingIntent without sending it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(EditListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(list.getId(), open.getIntExtra("extra_id", -1));

        // check a line: the second row of the expanded view
        View big = n.bigContentView.apply(app, new FrameLayout(app));
        Bitmap check = ((BitmapDrawable) ((ImageView) big.findViewById(R.id.notification_item1_check)).getDrawable()).getBitmap();
        // The tinted check bitmap must be as wide as the source drawable's intrinsic width, so
        // tinting kept the icon's size.
        assertEquals("tinted check icon keeps its size", app.getDrawable(R.drawable.itd_ic_round).getIntrinsicWidth(), check.getWidth());
        big.findViewById(R.id.notification_item2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, drainServices());
        // The second row maps to line index 1, so only the middle line is checked.
        assertEquals(Arrays.asList(false, true, false), checks(stored(list)));

        // check all, then the notification offers uncheck all
        fire(action(posted(list.getId()), R.string.noti_act_check_all).actionIntent);
        assertEquals(Arrays.asList(true, true, true), checks(stored(list)));
        // The result is not used: action() throws if uncheck all is missing, so this line checks
        // that the re-posted notification offers it.
        action(posted(list.getId()), R.string.noti_act_uncheck_all);

        // swiped away, a pinned notification comes back
        nm.cancel(list.getId());
        // The deleteIntent runs when the user swipes the notification away; for a pinned item it
        // must post it again.
        fire(n.deleteIntent);
        assertNotNull(posted(list.getId()));

        // delete: unpinned, notification gone
        fire(action(posted(list.getId()), R.string.noti_act_delete).actionIntent);
        // The delete action unpins the item and cancels the notification; the test expects both.
        assertFalse(stored(list).isPinned());
        assertNull(posted(list.getId()));

        // copy text of a note
        Ruppu note = item(2, "Wifi", "hunter2", true, 0);
        NotificationHelper.showNotification(app, note, false);
        fire(action(posted(note.getId()), R.string.noti_act_copy).actionIntent);
        ClipboardManager clip = app.getSystemService(ClipboardManager.class);
        // Copying a note puts its title and text on the clipboard, separated by a newline.
        assertEquals("Wifi\nhunter2", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // copy an image item's uri
        Ruppu image = item(4, "Receipt", "file:///sdcard/receipt.png", true, 0);
        // The image copy is started by its action name and change_extra_id, not through a
        // notification button.
        Intent copyImage = new Intent(app, ActionIntentService.class).setAction("action_copy_image_notification")
                .putExtra("change_extra_id", image.getId());
        app.startService(copyImage);
        drainServices();
        // For an image item the clipboard holds the content string parsed as a URI, not text.
        assertEquals(Uri.parse("file:///sdcard/receipt.png"), clip.getPrimaryClip().getItemAt(0).getUri());

        // open file: the editor opened from the Open action hands the file to a viewer and closes
        NotificationHelper.showNotification(app, image, false);
        Intent openFile = shadowOf(action(posted(image.getId()), R.string.noti_act_open).actionIntent).getSavedIntent();
        // Building the activity with the Open action's intent runs the editor's start path, which
        // is expected to start the viewer at once.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, openFile).setup().get();
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertNotNull("file handed to a viewer", viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("file:///sdcard/receipt.png"), viewer.getData());
        assertTrue(editor.isFinishing());
    }

    private static java.util.List<Boolean> checks(Ruppu r) {
        java.util.List<Boolean> out = new ArrayList<>();
        for (ReminderLine l : r.getLines()) out.add(l.isChecked());
        return out;
    }

    @Test
    public void checklistRowsKeepTheirOwnLines() {
        // a dozen pinned lists shown again and again: each row still checks its own line of its own list
        int[] rows = {R.id.notification_item1, R.id.notification_item2, R.id.notification_item3, R.id.notification_item4,
                R.id.notification_item5, R.id.notification_item6, R.id.notification_item7, R.id.notification_item8};
        Ruppu[] lists = new Ruppu[12];
        for (int i = 0; i < lists.length; i++) lists[i] = checklist("List " + i, "a", "b", "c", "d", "e", "f", "g", "h");
        for (int round = 0; round < 3; round++) {
            for (Ruppu list : lists) NotificationHelper.showNotification(app, list, false);
            for (Ruppu list : lists) {
                View big = posted(list.getId()).bigContentView.apply(app, new FrameLayout(app));
                for (int row = 0; row < rows.length; row++) {
                    big.findViewById(rows[row]).performClick();
                    ShadowLooper.idleMainLooper();
                    // The click is only recorded as a started service; it is read here and not
                    // run, so the lists' lines stay unchanged across rounds.
                    Intent sent = shadowOf(app).getNextStartedService();
                    assertEquals(list.getId(), sent.getIntExtra("change_extra_id", -1));
                    assertEquals(row, sent.getIntExtra("change_extra_index", -1));
                }
            }
        }
    }

    @Test
    public void checklistPagingAndAddedLine() throws Exception {
        String[] lines = new String[10];
        for (int i = 0; i < lines.length; i++) lines[i] = "line " + i;
        Ruppu list = checklist("Long", lines);
        NotificationHelper.showNotification(app, list, false);
        // more than 8 lines: the page action shows lines 8.., whose first row checks line 8
        fire(action(posted(list.getId()), R.string.noti_act_page).actionIntent);
        View big = posted(list.getId()).bigContentView.apply(app, new FrameLayout(app));
        assertEquals("2/2", ((TextView) big.findViewById(R.id.notification_page_txt)).getText().toString());
        big.findViewById(R.id.notification_item1).performClick();
        ShadowLooper.idleMainLooper();
        drainServices();
        assertEquals(Arrays.asList(false, false, false, false, false, false, false, false, true, false), checks(stored(list)));

        // a line typed into the add action lands at the end, and the notification shows its page
        Notification.Action add = action(posted(list.getId()), R.string.noti_act_add_item);
        // The add action's PendingIntent carries a RemoteInput; the reply is built by hand by
        // putting the typed text on the saved intent, as the system would.
        Intent reply = shadowOf(add.actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        typed.putCharSequence("extra_new_item", "butter");
        // The typed text is keyed by extra_new_item, which must match the result key of the
        // action's RemoteInput for the service to read it.
        RemoteInput.addResultsToIntent(add.getRemoteInputs(), reply, typed);
        app.startService(reply);
        drainServices();
        // The list grows from 10 to 11 lines, and the new line goes at index 10.
        assertEquals(11, stored(list).getLines().size());
        assertEquals("butter", stored(list).getLines().get(10).getText());
        big = posted(list.getId()).bigContentView.apply(app, new FrameLayout(app));
        assertEquals("butter", ((TextView) big.findViewById(R.id.notification_item3_txt)).getText().toString());

        // exactly two full pages: paging on from the second comes back to the first, with its lines
        String[] sixteen = new String[16];
        for (int i = 0; i < sixteen.length; i++) sixteen[i] = "row " + i;
        Ruppu full = checklist("Full", sixteen);
        NotificationHelper.showNotification(app, full, false);
        fire(action(posted(full.getId()), R.string.noti_act_page).actionIntent);
        fire(action(posted(full.getId()), R.string.noti_act_page).actionIntent);
        big = posted(full.getId()).bigContentView.apply(app, new FrameLayout(app));
        assertEquals("1/2", ((TextView) big.findViewById(R.id.notification_page_txt)).getText().toString());
        assertEquals("row 0", ((TextView) big.findViewById(R.id.notification_item1_txt)).getText().toString());
    }

    @Test
    public void everyTypeShowsItsNotificationOpeningItsEditor() throws Exception {
        // Types 0 to 11 are all tried; type 3 is built as a checklist, type 9 gets a package name
        // as content and the rest a geo URI.
        for (int type = 0; type <= 11; type++) {
            Ruppu r = type == 3 ? checklist("List", "a") : item(type, "Item " + type, type == 9 ? "com.example.app" : "geo:0,0?q=x", true, 0);
            // The link is set after the first insert, so the second insert stores it before the
            // notification is built.
            r.setLink("https://example.com/?q=1");
            if (type == 11) r.setApps(Arrays.asList(new AppListEntry(null, "Maps", "intent:#Intent;component=com.example/.Main;end")));
            repo.insert(r);
            NotificationHelper.showNotification(app, r, false);
            Notification n = posted(r.getId());
            assertNotNull("type " + type, n);
            // Checklists open EditListActivity, type 11 opens EditAppListActivity, and every other
            // type opens EditActivity.
            String editor = type == 3 ? EditListActivity.class.getName() : type == 11 ? EditAppListActivity.class.getName() : EditActivity.class.getName();
            assertEquals("type " + type, editor, shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            // Used only as an assertion that every type's notification offers a delete action.
            action(n, R.string.noti_act_delete);
            if (type == 11) {
                n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_item1_image_btn).performClick();
                // The intent URI names the component as com.example/.Main; the leading dot is
                // resolved against the package, so the expected class is com.example.Main.
                assertEquals(new ComponentName("com.example", "com.example.Main"), shadowOf(app).getNextStartedActivity().getComponent());
            }
        }
    }

    // ---- job 22 ----

    @Test
    public void widgetButtonsStartCreateScreens() {
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(WellelixActionsWidgetProvider.class, R.layout.widget_actions);
        View widget = shadowOf(awm).getViewFor(id);
        // At the default size the QR button is hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.widget_qr).getVisibility());
        widget.findViewById(R.id.widget_note).performClick();
        // The click is only recorded; the chooser is then built with that same intent to see what
        // it starts next.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull("note button starts the chooser", chooser);
        assertEquals(WellelixTypeChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("action_note", chooser.getAction());
        WellelixTypeChooserActivity screen = Robolectric.buildActivity(WellelixTypeChooserActivity.class, chooser).setup().get();
        Intent create = shadowOf(screen).getNextStartedActivity();
        // Built with action_note, the chooser goes straight to CreateNoteActivity.
        assertEquals(CreateNoteActivity.class.getName(), create.getComponent().getClassName());

        // resized to five cells (70 dp a cell less 30): the QR button shows and asks for a code
        Bundle options = new Bundle();
        // 350 dp is above 5 × 70 - 30 = 320 dp, so the widget counts as at least five cells wide.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 350);
        awm.updateAppWidgetOptions(id, options);
        // The options-changed broadcast is passed to the provider by hand, so its handler runs on
        // the options just stored.
        shadowOf(awm).getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
        widget = shadowOf(awm).getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_qr).getVisibility());
        widget.findViewById(R.id.widget_qr).performClick();
        // The QR button starts an activity with action_qr.
        assertEquals("action_qr", shadowOf(app).getNextStartedActivity().getAction());
    }

    // ---- job 23 ----

    @Test
    public void tileIsActiveAndOpensChooser() throws Exception {
        // the system UI binds the tile with its IQSService and a token; the fake host keeps what the tile asks to start
        PendingIntent[] started = new PendingIntent[1];
        Binder host = new Binder();
        // The proxy answers the IQSService calls the tile makes: getTile returns a new Tile,
        // boolean methods return false and other calls return null. A startActivity call keeps its
        // PendingIntent argument in started[0].
        IQSService qs = (IQSService) Proxy.newProxyInstance(IQSService.class.getClassLoader(), new Class<?>[] {IQSService.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("startActivity")) started[0] = (PendingIntent) args[1];
                    if (m.getName().equals("asBinder")) return host;
                    return m.getName().equals("getTile") ? new Tile() : m.getReturnType() == boolean.class ? false : null;
                });
        // attachInterface makes queryLocalInterface on the host return the proxy, so the tile
        // calls it directly and not through a Parcel.
        host.attachInterface(qs, IQSService.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(TileService.EXTRA_SERVICE, host);
        // TileService reads both binders from the bind intent's extras; the token only has to be a
        // distinct Binder.
        extras.putBinder(TileService.EXTRA_TOKEN, new Binder());
        ServiceController<WellelixTileService> c = Robolectric.buildService(WellelixTileService.class,
                new Intent(TileService.ACTION_QS_TILE).putExtras(extras)).create().bind();
        WellelixTileService tile = c.get();
        tile.onStartListening();
        // With the host's Tile in place, onStartListening is expected to mark the tile active.
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertNotNull("tile click asks to open a screen", started[0]);
        // Sending the captured PendingIntent records the activity start, which is read next.
        started[0].send();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WellelixTypeChooserActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- job 24 ----

    @Test
    public void playerPlaysItemAudioAndStops() throws Exception {
        Ruppu audio = item(10, "Memo", "file:///sdcard/memo.m4a", true, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(audio.getContent())),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        NotificationHelper.showNotification(app, audio, false);
        // Before playing, the item's own notification uses the notification_simple_full layout.
        assertEquals(R.layout.notification_simple_full, posted(audio.getId()).bigContentView.getLayoutId());
        // the play button of the pinned item starts the player
        posted(audio.getId()).contentView.apply(app, new FrameLayout(app)).findViewById(R.id.noti_play).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals("it.wellelix.action.PLAY", play.getAction());
        // startCommand(0, 1) passes the PLAY intent as the first start with id 1; the later STOP
        // uses id 2.
        ServiceController<PlayerService> c = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        PlayerService player = c.get();
        // Idling lets the prepared callback run, so playback has begun when isPlaying is checked.
        ShadowLooper.idleMainLooper();
        assertTrue("playing", player.mediaPlayer.isPlaying());
        View big = posted(audio.getId()).bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Memo", ((TextView) big.findViewById(R.id.player_title)).getText().toString());
        assertEquals("0:05", ((TextView) big.findViewById(R.id.player_duration)).getText().toString());

        // the player notification's button stops it and the item's own notification comes back
        posted(audio.getId()).contentView.apply(app, new FrameLayout(app)).findViewById(R.id.noti_play).performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("it.wellelix.action.STOP", stop.getAction());
        c.withIntent(stop).startCommand(0, 2);
        // Stopping releases the player and stops the service itself; the item's notification then
        // returns to its simple layout.
        assertNull(player.mediaPlayer);
        assertTrue(shadowOf(player).isStoppedBySelf());
        assertEquals(R.layout.notification_simple_full, posted(audio.getId()).bigContentView.getLayoutId());
        // Destroying the controller ends this service before a second PlayerService is built
        // below.
        c.destroy();

        // a file that cannot be opened: a toast, no player
        Ruppu gone = item(10, "Lost", "file:///sdcard/missing.m4a", true, 0);
        play = new Intent(app, PlayerService.class).setAction("it.wellelix.action.PLAY").putExtra("it.wellelix.action.EXTRA_ID", gone.getId());
        player = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1).get();
        assertNull(player.mediaPlayer);
        assertEquals(app.getString(R.string.audio_not_found), ShadowToast.getTextOfLatestToast());
    }

    // ---- job 25 ----

    @Test
    public void permissionActivityCallsAfterGrant() {
        // a contact's Call action without CALL_PHONE goes through the permission screen
        Ruppu contact = item(0, "Anna", "+391234567", true, 0);
        NotificationHelper.showNotification(app, contact, false);
        // a second contact's notification leaves the first one's number alone
        NotificationHelper.showNotification(app, item(0, "Bruno", "+395550000", true, 0), false);
        // The Call action's intent targets PermissionActivity, because CALL_PHONE is not granted
        // here.
        Intent req = shadowOf(action(posted(contact.getId()), R.string.noti_act_call).actionIntent).getSavedIntent();
        assertEquals(PermissionActivity.class.getName(), req.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, req).setup().get();
        // Launching the screen is enough to request CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // refused once with a rationale: the button asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Earlier starts are cleared so the next getNextStartedActivity returns the call.
        shadowOf(screen).clearNextStartedActivities();
        screen.actionButton.performClick();
        // The repeated request uses the same request code 1 as the first one.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is built from the first contact's number, so the second notification did
        // not overwrite it.
        assertEquals(Uri.parse("tel:+391234567"), call.getData());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionDeniedOpensSettings() {
        Intent req = new Intent(app, PermissionActivity.class).setAction("action_req_permission_storage")
                .putExtra("extra_clip", "file:///sdcard/Download/a.pdf");
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, req).setup().get();
        // The storage action requests with code 3.
        assertEquals(3, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(3, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Without a rationale, a denial opens the app details settings for a result under request
        // code 4.
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(4, settings.requestCode);
        // granted in settings: the uri is copied
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is returned once the permission is granted; the screen then checks again and
        // copies extra_clip as a URI before finishing.
        shadowOf(screen).receiveResult(settings.intent, 0, null);
        assertEquals(Uri.parse("file:///sdcard/Download/a.pdf"),
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getUri());
        assertTrue(screen.isFinishing());
    }
}
