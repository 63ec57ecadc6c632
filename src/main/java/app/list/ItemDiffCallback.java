/*
 * Decides, for list diffing, whether two entries are the same item, whether their contents match
 * and what changed, switching on the int type fixed at construction. Types 0 and 1 compare Ruppu
 * entries, 2 ItemTag, 3 ItemGroup, 4 AppListEntry, 5 ReminderLine, and any other value
 * NotificationItem. Matching pairs are found with areItemsTheSame, checked with
 * areContentsTheSame, and described by getChangePayload. Only type 1 can produce a non-null
 * payload, a Bundle with one extra_ key for each changed field. Each adapter holds one instance,
 * for example type 5 for ItemListAdapter and type 6 for ActionListAdapter.
 */
package app.list;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import app.map.tile.CommonUtils;

import notification.NotificationItem;

import model.AppListEntry;
import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;

import app.util.ItemUtils;

import app.data.ReminderStore;

import groups.ItemGroup;

import recycler.BaseDiffCallback;

public final class ItemDiffCallback extends BaseDiffCallback {
    /**
     * Joins each Ruppu's active flag between asterisks, so two entries, one true and one false,
     * give "*true*false*", and an empty list gives "*". Every element must be a Ruppu, or the cast
     * throws ClassCastException.
     */
    public static String buildActiveKey(List list) {
        StringBuilder cs = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Ruppu wellelix = (Ruppu) it.next();
            cs.append("*");
            cs.append(wellelix.isActive());
        }
        cs.append("*");
        return cs.toString();
    }

    /**
     * Same shape with ids: ids 1 and 2 give "*1*2*", so order matters. The separators keep [1, 23]
     * ("*1*23*") apart from [12, 3] ("*12*3*").
     */
    public static String buildIdKey(List list) {
        StringBuilder cs = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Ruppu wellelix = (Ruppu) it.next();
            cs.append("*");
            cs.append(wellelix.getId());
        }
        cs.append("*");
        return cs.toString();
    }

    /**
     * Content check for pairs already matched as the same item; the casts assume both objects have
     * the class that belongs to this type.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Types 0 and 1 compare the id and then every field checked in contentsEqual.
        boolean z = true;
        switch (this.type) {
            case 0:
                Ruppu first = (Ruppu) oldItem;
                Ruppu second = (Ruppu) newItem;
                switch (this.type) {
                    case 0:
                        if (first.getId() != second.getId()) {
                            z = false;
                        }
                        break;
                    default:
                        if (first.getId() != second.getId()) {
                            z = false;
                        }
                        break;
                }
                // Short-circuit: contentsEqual runs only when the ids match, so its unguarded
                // calls are skipped when the ids differ.
                return z && contentsEqual(first, second);
            case 1:
                Ruppu first2 = (Ruppu) oldItem;
                Ruppu second2 = (Ruppu) newItem;
                switch (this.type) {
                    case 0:
                        if (first2.getId() != second2.getId()) {
                            z = false;
                        }
                        break;
                    default:
                        if (first2.getId() != second2.getId()) {
                            z = false;
                        }
                        break;
                }
                return z && contentsEqual(first2, second2);
            case 2:
                // Tag contents match on getValue; a null value on the old tag throws
                // NullPointerException.
                return ((ItemTag) oldItem).getValue().equals(((ItemTag) newItem).getValue());
            case 3:
                ItemGroup groupFirst = (ItemGroup) oldItem;
                ItemGroup groupSecond = (ItemGroup) newItem;
                // Group contents match only when they hold the same ids in the same order with the
                // same active flags. For example, "*1*2*" and "*2*1*" differ.
                String idKeyFirst = buildIdKey(groupFirst.items);
                String idKeySecond = buildIdKey(groupSecond.items);
                String activeKeyFirst = buildActiveKey(groupFirst.items);
                String activeKeySecond = buildActiveKey(groupSecond.items);
                if (idKeyFirst.equals(idKeySecond) && activeKeyFirst.equals(activeKeySecond)) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 4:
                AppListEntry first3 = (AppListEntry) oldItem;
                AppListEntry second3 = (AppListEntry) newItem;
                // App entries match on the package name alone, with null read as empty, so a null
                // name and "" count as equal.
                String oldPackageName = first3.getPackageName();
                if (oldPackageName == null) {
                    oldPackageName = "";
                }
                String newPackageName = second3.getPackageName();
                if (newPackageName == null) {
                    newPackageName = "";
                }
                return oldPackageName.equals(newPackageName);
            // ReminderLine contents never match. Since areItemsTheSame is also false for type 5,
            // every line is treated as replaced on each submit.
            case 5:
                return false;
            // Any other type, including 6, always reports changed content.
            default:
                return false;
        }
    }

    /**
     * Identity check that pairs old and new entries before any content comparison; the casts
     * follow the same per-type classes as areContentsTheSame.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                // Ruppu items are the same item when their ids match.
                return ((Ruppu) oldItem).getId() == ((Ruppu) newItem).getId();
            case 1:
                return ((Ruppu) oldItem).getId() == ((Ruppu) newItem).getId();
            case 2:
                ItemTag firstTag = (ItemTag) oldItem;
                ItemTag secondTag = (ItemTag) newItem;
                // Tags with the same name are the same item.
                return firstTag.getName().equals(secondTag.getName());
            case 3:
                ItemGroup groupFirst = (ItemGroup) oldItem;
                ItemGroup groupSecond = (ItemGroup) newItem;
                // Groups with the same key are the same group. A null key on the old group throws
                // NullPointerException.
                return groupFirst.key.equals(groupSecond.key);
            // App entries always count as the same item, which leaves it to the package-name check
            // in areContentsTheSame to decide whether the row rebinds.
            case 4:
                AppListEntry firstEntry = (AppListEntry) oldItem;
                AppListEntry secondEntry = (AppListEntry) newItem;
                return true;
            case 5:
                ReminderLine lineFirst = (ReminderLine) oldItem;
                ReminderLine lineSecond = (ReminderLine) newItem;
                return false;
            // Other types, including 6, treat every pair as the same item; the NotificationItem
            // casts still run and throw ClassCastException for objects of any other class.
            default:
                NotificationItem first3 = (NotificationItem) oldItem;
                NotificationItem second3 = (NotificationItem) newItem;
                return true;
        }
    }

    /**
     * Builds a partial-update Bundle for type 1 Ruppu pairs, with one extra_ key per changed field
     * holding the new value; every other type returns null.
     */
    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        switch (this.type) {
            case 1:
                Ruppu wellelixFirst = (Ruppu) oldItem;
                Ruppu wellelixSecond = (Ruppu) newItem;
                Bundle bundle = new Bundle();
                boolean active1 = wellelixFirst.isActive();
                boolean active2 = wellelixSecond.isActive();
                if (active2 != active1) {
                    bundle.putBoolean("extra_active", active2);
                }
                // List keys are compared after ReminderStore.normalizeList, with null read as
                // empty, so two keys that normalize to the same value add no extra_list entry.
                String normalizedList = ReminderStore.normalizeList(wellelixFirst.getListKey());
                String normalizedListTwo = ReminderStore.normalizeList(wellelixSecond.getListKey());
                if (normalizedList == null) {
                    normalizedList = "";
                }
                if (normalizedListTwo == null) {
                    normalizedListTwo = "";
                }
                if (!normalizedListTwo.equals(normalizedList)) {
                    bundle.putString("extra_list", normalizedListTwo);
                }
                // App tags are compared as serialized strings, with null read as empty; the new
                // serialization is the value stored.
                String apps = ItemUtils.serializeApps(wellelixFirst.getAppTags());
                String appsTwo = ItemUtils.serializeApps(wellelixSecond.getAppTags());
                if (apps == null) {
                    apps = "";
                }
                if (appsTwo == null) {
                    appsTwo = "";
                }
                if (!appsTwo.equals(apps)) {
                    bundle.putString("extra_apps", appsTwo);
                }
                // Titles and texts read null as empty, so a change from null to "" adds no key.
                String displayText1 = wellelixFirst.getTitle();
                String displayText2 = wellelixSecond.getTitle();
                if (displayText1 == null) {
                    displayText1 = "";
                }
                if (displayText2 == null) {
                    displayText2 = "";
                }
                if (!displayText2.equals(displayText1)) {
                    bundle.putString("extra_title", displayText2);
                }
                String text = wellelixFirst.getText();
                String textTwo = wellelixSecond.getText();
                if (text == null) {
                    text = "";
                }
                if (textTwo == null) {
                    textTwo = "";
                }
                if (!textTwo.equals(text)) {
                    bundle.putString("extra_text", textTwo);
                }
                String imageUri1 = wellelixFirst.getImageUri();
                String imageUri2 = wellelixSecond.getImageUri();
                if (imageUri1 == null) {
                    imageUri1 = "";
                }
                if (imageUri2 == null) {
                    imageUri2 = "";
                }
                // Image URIs follow the same null-as-empty rule, and the new URI is stored.
                if (!imageUri1.equals(imageUri2)) {
                    bundle.putString("extra_image", imageUri2);
                }
                // Labels are not null-guarded; a null serialization on the new side throws
                // NullPointerException.
                String labels1 = CommonUtils.serializeLabels(wellelixFirst.getLabels());
                String labels2 = CommonUtils.serializeLabels(wellelixSecond.getLabels());
                if (!labels2.equals(labels1)) {
                    bundle.putString("extra_label", labels2);
                }
                // Alarm times are compared as raw longs: for example, old 1000 and new 2000 store
                // 2000 under extra_alarm.
                long alarmTime1 = wellelixFirst.getAlarmTime();
                long alarmTime2 = wellelixSecond.getAlarmTime();
                if (alarmTime2 != alarmTime1) {
                    bundle.putLong("extra_alarm", alarmTime2);
                }
                // Sync ids are only reported once they are first assigned.
                String driveSyncId1 = wellelixFirst.getDriveSyncId();
                String driveSyncId2 = wellelixSecond.getDriveSyncId();
                // For example, old "" and new "abc" adds "abc", while old "abc" and new "xyz" adds
                // nothing. A null id on either side throws NullPointerException, because equals or
                // isEmpty is called on it.
                if (!driveSyncId2.equals(driveSyncId1) && driveSyncId1.isEmpty()) {
                    bundle.putString("extra_drive_sync", driveSyncId2);
                }
                String id1 = wellelixFirst.getWellelixId();
                String id2 = wellelixSecond.getWellelixId();
                // Same rule for the wellelix id: it is reported only when the old one was empty.
                if (!id2.equals(id1) && id1.isEmpty()) {
                    bundle.putString("extra_wellelix_id", id2);
                }
                // An empty Bundle becomes null, so a pair with no changed field yields no payload
                // rather than an empty one.
                if (bundle.size() != 0) {
                    return bundle;
                }
                return null;
            // Type 5 never adds keys, so it always returns null.
            case 5:
                ReminderLine lineFirst = (ReminderLine) oldItem;
                ReminderLine lineSecond = (ReminderLine) newItem;
                Bundle bundle2 = new Bundle();
                if (bundle2.size() != 0) {
                    return bundle2;
                }
                return null;
        }
        return null;
    }

    // Type 0 leaves the sync ids out of the comparison.
    public final boolean contentsEqual(Ruppu oldR, Ruppu newR) {
        // Each path first fetches every value and null-guards list, apps, title, text and image,
        // then compares them in a fixed order; the first mismatch returns false.
        switch (this.type) {
            case 0:
                break;
            default:
                String normalizedListOld = ReminderStore.normalizeList(oldR.getListKey());
                String normalizedListNew = ReminderStore.normalizeList(newR.getListKey());
                if (normalizedListOld == null) {
                    normalizedListOld = "";
                }
                if (normalizedListNew == null) {
                    normalizedListNew = "";
                }
                String appsJsonOld = ItemUtils.serializeApps(oldR.getAppTags());
                String appsJsonNew = ItemUtils.serializeApps(newR.getAppTags());
                if (appsJsonOld == null) {
                    appsJsonOld = "";
                }
                if (appsJsonNew == null) {
                    appsJsonNew = "";
                }
                String displayText1 = oldR.getTitle();
                String displayText2 = newR.getTitle();
                if (displayText1 == null) {
                    displayText1 = "";
                }
                if (displayText2 == null) {
                    displayText2 = "";
                }
                String text = oldR.getText();
                String textTwo = newR.getText();
                if (text == null) {
                    text = "";
                }
                if (textTwo == null) {
                    textTwo = "";
                }
                String imageUri1 = oldR.getImageUri();
                String imageUri2 = newR.getImageUri();
                if (imageUri1 == null) {
                    imageUri1 = "";
                }
                if (imageUri2 == null) {
                    imageUri2 = "";
                }
                // Labels, sync ids and wellelix ids have no null guard; when these checks are
                // reached, a null on the old side throws NullPointerException.
                String labels1 = CommonUtils.serializeLabels(oldR.getLabels());
                String labels2 = CommonUtils.serializeLabels(newR.getLabels());
                String driveSyncId1 = oldR.getDriveSyncId();
                String driveSyncId2 = newR.getDriveSyncId();
                String id1 = oldR.getWellelixId();
                String id2 = newR.getWellelixId();
                // Compared in this order: active, list, title, apps, text, image and labels, then
                // the drive sync id together with the alarm time, and last the wellelix id.
                if (oldR.isActive() != newR.isActive()) {
                    return false;
                }
                if (!normalizedListOld.equals(normalizedListNew)) {
                    return false;
                }
                if (!displayText1.equals(displayText2)) {
                    return false;
                }
                if (!appsJsonOld.equals(appsJsonNew)) {
                    return false;
                }
                if (!text.equals(textTwo)) {
                    return false;
                }
                if (!imageUri1.equals(imageUri2)) {
                    return false;
                }
                if (!labels1.equals(labels2)) {
                    return false;
                }
                // A null new sync id with a non-null old one gives false rather than an exception,
                // because String.equals accepts null.
                if (!driveSyncId1.equals(driveSyncId2) || oldR.getAlarmTime() != newR.getAlarmTime()) {
                    return false;
                }
                return id1.equals(id2);
        }
        // Type 0 path: the same checks without the sync id and wellelix id, so an update that only
        // assigns those ids counts as unchanged.
        String normalizedListOld2 = ReminderStore.normalizeList(oldR.getListKey());
        String normalizedListNew2 = ReminderStore.normalizeList(newR.getListKey());
        if (normalizedListOld2 == null) {
            normalizedListOld2 = "";
        }
        if (normalizedListNew2 == null) {
            normalizedListNew2 = "";
        }
        String appsJsonOld2 = ItemUtils.serializeApps(oldR.getAppTags());
        String appsJsonNew2 = ItemUtils.serializeApps(newR.getAppTags());
        if (appsJsonOld2 == null) {
            appsJsonOld2 = "";
        }
        if (appsJsonNew2 == null) {
            appsJsonNew2 = "";
        }
        String oldTitle = oldR.getTitle();
        String newTitle = newR.getTitle();
        if (oldTitle == null) {
            oldTitle = "";
        }
        if (newTitle == null) {
            newTitle = "";
        }
        String oldText = oldR.getText();
        String newText = newR.getText();
        if (oldText == null) {
            oldText = "";
        }
        if (newText == null) {
            newText = "";
        }
        String oldImageUri = oldR.getImageUri();
        String newImageUri = newR.getImageUri();
        if (oldImageUri == null) {
            oldImageUri = "";
        }
        if (newImageUri == null) {
            newImageUri = "";
        }
        // No null guard on labels here either: a null old serialization throws
        // NullPointerException.
        String oldLabels = CommonUtils.serializeLabels(oldR.getLabels());
        String newLabels = CommonUtils.serializeLabels(newR.getLabels());
        if (oldR.isActive() != newR.isActive()) {
            return false;
        }
        if (!normalizedListOld2.equals(normalizedListNew2)) {
            return false;
        }
        if (!oldTitle.equals(newTitle)) {
            return false;
        }
        if (!appsJsonOld2.equals(appsJsonNew2)) {
            return false;
        }
        if (!oldText.equals(newText)) {
            return false;
        }
        if (!oldImageUri.equals(newImageUri)) {
            return false;
        }
        if (!oldLabels.equals(newLabels)) {
            return false;
        }
        // Last check: the alarm times must be equal, so 1000 and 1000 give true.
        return oldR.getAlarmTime() == newR.getAlarmTime();
    }

    /**
     * Selects the branch in every method and is set only in the constructor.
     */
    public final int type;

    /**
     * The base constructor always receives 0; only this.type varies between instances.
     */
    public ItemDiffCallback(int type) {
        super(0);
        this.type = type;
    }
}
