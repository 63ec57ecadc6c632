/*
 * A mutable pair of a group key and its raw item list, with no checks.
 */
package groups;

import java.util.List;

/** A titled group of items on the home screen (key identifies the group, items its Ruppu rows). */
public class ItemGroup {
    public String key;
    public List items;
}
