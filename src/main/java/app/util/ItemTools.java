/*
 * Thin static forwarders to CommonUtils, so screens reach the label and intent helpers through one
 * class.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.map.tile.CommonUtils;
import model.ItemTag;
import model.Ruppu;

/** Label text form and the share/open intent of an item (CommonUtils' forms), under the names the screens use. */
public class ItemTools {
    public static String labelsToJson(List<ItemTag> labels) {
        return CommonUtils.serializeLabels(labels);
    }

    public static ArrayList<ItemTag> labelsFromJson(String text) {
        return CommonUtils.deserializeLabels(text);
    }

    /**
     * This is the same call as labelsFromJson; both names return what
     * CommonUtils.deserializeLabels returns.
     */
    public static ArrayList<ItemTag> deserializeLabels(String text) {
        return CommonUtils.deserializeLabels(text);
    }

    public static Intent buildIntent(Context context, Ruppu item) {
        return CommonUtils.buildIntent(context, item);
    }
}
