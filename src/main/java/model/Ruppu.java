/*
 * Holds every column of a stored item in one class whatever its type, with many alias accessors
 * that read or write the same few fields. Gson names fix the JSON keys, and the JSON from
 * ItemUtils is both describe()'s output and the only content of the Parcel, so logging and
 * parceling share one serialized form. List setters go through copy, and the server and drive id
 * getters go through orEmpty.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ItemUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import app.util.ChecklistJson;

/**
 * The stored item (table Ruppu): a note (2), contact (0), link (1), checklist (3), location (5),
 * QR code (7), file/media types (4, 6, 8, 10), app (9) or app list (11). The many getter names
 * are the names the screens use for the same columns.
 */
public class Ruppu implements Parcelable {
    @SerializedName("notification_id") private int notificationId;
    /**
     * Null until set; its two getters turn null into an empty string.
     */
    @SerializedName("wellelix_id") private String wellelixId;
    @SerializedName("last_sync") private long lastSync;
    @SerializedName("title") private String notificationTitle;
    @SerializedName("text") private String notificationText;
    @SerializedName("image") private String notificationImage;
    @SerializedName("is_active") private boolean isActive;
    /**
     * The type code also decides what getItems returns: 11 gives the apps, any other value gives
     * the lines.
     */
    @SerializedName("type") private int notificationType;
    @SerializedName("link") private String notificationLink;
    /**
     * Neither list is set by the constructor, so both start null; getItems reads only one of them,
     * chosen by type.
     */
    @SerializedName("list") private ArrayList<ReminderLine> notificationList;
    @SerializedName("apps") private ArrayList<AppListEntry> notificationApps;
    @SerializedName("time_stamp") private long timeStamp;
    @SerializedName("last_modified") private long lastModified;
    /**
     * May be null: getLabels returns it as it is, while getTags substitutes an empty list.
     */
    @SerializedName("labels") private ArrayList<ItemTag> labels;
    @SerializedName("is_archived") private boolean isArchived;
    /**
     * setAlarmEnabled(false) clears this to 0, and every reminder and duration getter reads this
     * same field.
     */
    @SerializedName("alarm_time") private long alarmTime;
    /**
     * Null until set; its three getters return an empty string instead.
     */
    @SerializedName("drive_file_id") private String driveFileId;
    @SerializedName("author") private String author;
    // Screen state only, never stored.
    private transient boolean pendingDelete;

    /**
     * Creation and modification times start equal at the current wall-clock millis; type, lists
     * and flags keep their defaults of 0, null and false.
     */
    public Ruppu(String title, String text, String image) {
        notificationTitle = title;
        notificationText = text;
        notificationImage = image;
        timeStamp = System.currentTimeMillis();
        lastModified = timeStamp;
    }

    /**
     * null stays null, and an ArrayList is kept as the same instance, so the caller's later
     * changes to it show in the item; any other List is copied. The cast is unchecked, so raw
     * lists given to setLines or setApps are stored without any check on their elements.
     */
    private static <T> ArrayList<T> copy(List<T> list) {
        return list == null ? null : list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }

    /**
     * Keeps the wellelix and drive id getters from ever returning null.
     */
    private static String orEmpty(String s) { return s == null ? "" : s; }

    // id
    public int getNotificationId() { return notificationId; }
    public void setNotificationId(int v) { notificationId = v; }
    public int getId() { return notificationId; }
    public int getKey() { return notificationId; }
    public int getWidgetId() { return notificationId; }
    // server and drive ids
    public String getWellelixId() { return orEmpty(wellelixId); }
    public void setWellelixId(String v) { wellelixId = v; }
    public String getCloudId() { return orEmpty(wellelixId); }
    public long getLastSync() { return lastSync; }
    public void setLastSync(long v) { lastSync = v; }
    public String getDriveFileId() { return orEmpty(driveFileId); }
    public void setDriveFileId(String v) { driveFileId = v; }
    public String getFileId() { return orEmpty(driveFileId); }
    public String getDriveSyncId() { return orEmpty(driveFileId); }
    /**
     * Not passed through orEmpty, so this can return null.
     */
    public String getAuthor() { return author; }
    public void setAuthor(String v) { author = v; }
    // title
    public String getNotificationTitle() { return notificationTitle; }
    public void setNotificationTitle(String v) { notificationTitle = v; }
    public String getTitle() { return notificationTitle; }
    public String getName() { return notificationTitle; }
    public void setTitle(String v) { notificationTitle = v; }
    // text: body of a note, phone of a contact, file uri or package of the media/app types
    public String getNotificationText() { return notificationText; }
    public String getText() { return notificationText; }
    public String getBody() { return notificationText; }
    public String getContent() { return notificationText; }
    public String getNumber() { return notificationText; }
    /**
     * The only text setter; every text getter above returns what it stores.
     */
    public void setText(String v) { notificationText = v; }
    // subtitle, note and extra: side fields the share export clears; the item keeps none of them
    public void setSubtitle(String v) { }
    public void setNote(String v) { }
    public void setExtra(String v) { }
    // image, stored as text (base64 or uri)
    public String getNotificationImage() { return notificationImage; }
    /**
     * All image getters return this same string unchanged, with no decoding.
     */
    public void setNotificationImage(String v) { notificationImage = v; }
    public String getImage() { return notificationImage; }
    public String getImageData() { return notificationImage; }
    public String getImageBytes() { return notificationImage; }
    public String getThumbnail() { return notificationImage; }
    // link: url of a link, geo uri of a location, source uri of an image or file
    public String getNotificationLink() { return notificationLink; }
    public void setNotificationLink(String v) { notificationLink = v; }
    public String getLink() { return notificationLink; }
    public String getUrl() { return notificationLink; }
    public String getGeoUri() { return notificationLink; }
    public String getImageUri() { return notificationLink; }
    public String getExtraInfo() { return notificationLink; }
    /**
     * setLink and setGeoUri write the same field, so setting a geo uri replaces a link and the
     * reverse.
     */
    public void setLink(String v) { notificationLink = v; }
    public void setGeoUri(String v) { notificationLink = v; }
    // pinned as an ongoing notification
    public boolean isActive() { return isActive; }
    public void setActive(boolean v) { isActive = v; }
    public boolean isPinned() { return isActive; }
    public boolean isRunning() { return isActive; }
    public boolean isNotifiable() { return isActive; }
    public boolean showsNotification() { return isActive; }
    public void setPinned(boolean v) { isActive = v; }
    // type
    public int getNotificationType() { return notificationType; }
    public void setNotificationType(int v) { notificationType = v; }
    public int getType() { return notificationType; }
    public int getStatus() { return notificationType; }
    public void setType(int v) { notificationType = v; }
    // checklist lines
    public ArrayList<ReminderLine> getNotificationList() { return notificationList; }
    /**
     * Goes through copy, so an ArrayList passed here is shared rather than duplicated.
     */
    public void setNotificationList(List<ReminderLine> v) { notificationList = copy(v); }
    public ArrayList<ReminderLine> getChecklist() { return notificationList; }
    public ArrayList<ReminderLine> getListItems() { return notificationList; }
    public ArrayList<ReminderLine> getLines() { return notificationList; }
    public ArrayList<ReminderLine> getEntries() { return notificationList; }
    public ArrayList<ReminderLine> getReminderLines() { return notificationList; }
    /**
     * Serializes the current lines through ChecklistJson on every call; nothing is cached, so the
     * key always follows the list as it is now.
     */
    public String getListKey() { return ChecklistJson.serialize(notificationList); }
    public void setLines(List v) { notificationList = copy(v); }
    public void setEntries(List v) { notificationList = copy(v); }
    public void setItems(List<ReminderLine> v) { notificationList = copy(v); }
    /** The rows of the item: apps of an app list, lines otherwise. */
    public List getItems() { return notificationType == 11 ? notificationApps : notificationList; }
    // apps of an app list
    public ArrayList<AppListEntry> getNotificationApps() { return notificationApps; }
    public void setNotificationApps(List<AppListEntry> v) { notificationApps = copy(v); }
    public ArrayList<AppListEntry> getApps() { return notificationApps; }
    public ArrayList<AppListEntry> getAppTags() { return notificationApps; }
    public ArrayList<AppListEntry> getAppEntries() { return notificationApps; }
    public ArrayList<AppListEntry> getData() { return notificationApps; }
    public ArrayList<AppListEntry> getImages() { return notificationApps; }
    public ArrayList<AppListEntry> getItemIds() { return notificationApps; }
    public void setApps(List v) { notificationApps = copy(v); }
    public void setData(List v) { notificationApps = copy(v); }
    // times
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long v) { timeStamp = v; }
    public long getTimestamp() { return timeStamp; }
    public long getLastModified() { return lastModified; }
    public void setLastModified(long v) { lastModified = v; }
    public void setModified(long v) { lastModified = v; }
    public void setModifiedAt(long v) { lastModified = v; }
    public void setUpdatedAt(long v) { lastModified = v; }
    public void setDeletedAt(long v) { lastModified = v; }
    // labels
    public ArrayList<ItemTag> getLabels() { return labels; }
    public void setLabels(List v) { labels = copy(v); }
    /**
     * A null field yields a fresh empty list that is not stored, so adding to it leaves the item
     * unchanged.
     */
    public ArrayList<ItemTag> getTags() { return labels == null ? new ArrayList<>() : labels; }
    // archived (done)
    public boolean isArchived() { return isArchived; }
    public void setArchived(boolean v) { isArchived = v; }
    public boolean isDisabled() { return isArchived; }
    public boolean isCompleted() { return isArchived; }
    public void setCompleted(boolean v) { isArchived = v; }
    /**
     * Swiping is refused only while setPendingDelete(true) holds; pendingDelete starts false, so a
     * new item is swipeable.
     */
    public boolean isSwipeable() { return !pendingDelete; }
    // alarm
    public long getAlarmTime() { return alarmTime; }
    public void setAlarmTime(long v) { alarmTime = v; }
    public long getReminderTime() { return alarmTime; }
    public long getOriginalReminderTime() { return alarmTime; }
    public void setReminderTime(int v) { alarmTime = v; }
    /**
     * Disabling clears the time to 0; enabling changes nothing, so the time must still be set
     * separately.
     */
    public void setAlarmEnabled(boolean v) { if (!v) alarmTime = 0; }
    /** The alarm time that a row shows, as its change payload does; 0 when there is none. */
    public long getDuration() { return alarmTime; }
    /**
     * Returns this very item, not a copy.
     */
    public Ruppu getReminder() { return this; }
    // colours of the card: a labelled item shows its first label's colour
    public String getBackground() { return labels == null || labels.isEmpty() ? "" : orEmpty(labels.get(0).getLabel()); }
    /**
     * getBackground gives the first label's text, or "" when labels is null or empty or that text
     * is null. A pinned item's highlight is always "", otherwise it equals getBackground.
     */
    public String getHighlight() { return isActive ? "" : getBackground(); }
    // screen state
    public void setPendingDelete(boolean v) { pendingDelete = v; }

    /**
     * Delegates to ItemUtils.toJson, so the text is the item's full JSON form.
     */
    public String describe() { return ItemUtils.toJson(this); }

    /**
     * Printing or logging an item therefore prints that JSON.
     */
    @Override public String toString() { return describe(); }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The item is written as one JSON string rather than field by field, so the Parcel carries
        // exactly what ItemUtils.toJson emits, and the receiving side rebuilds it with fromJson.
        p.writeString(ItemUtils.toJson(this));
    }

    public static final Creator<Ruppu> CREATOR = new Creator<Ruppu>() {
        // Must read the single string writeToParcel wrote, so the two sides have to change
        // together.
        @Override public Ruppu createFromParcel(Parcel p) { return ItemUtils.fromJson(p.readString()); }
        @Override public Ruppu[] newArray(int n) { return new Ruppu[n]; }
    };
}
