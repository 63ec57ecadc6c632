/*
 * A static wrapper whose k hands the labels text unchanged to CommonUtils.deserializeLabels.
 */
package app.map.tile;

import java.util.ArrayList;

import model.ItemTag;

/** Reads an item's labels column (the text form of CommonUtils.serializeLabels). */
public final class s_2 {
    private s_2() {}

    public static ArrayList<ItemTag> k(String text) {
        return CommonUtils.deserializeLabels(text);
    }
}
