/*
 * Pairs a fixed label key with a mutable item list that starts empty.
 */
package app.tags;

import java.util.ArrayList;
import java.util.List;

/** One label section of the home list: the label key and its items (model.Ruppu), empty for an unused label. */
public final class TagSection {
    public final String key;
    /**
     * The list is raw, so nothing checks that its entries are Ruppu items.
     */
    public List items = new ArrayList();

    public TagSection(String key) {
        this.key = key;
    }
}
