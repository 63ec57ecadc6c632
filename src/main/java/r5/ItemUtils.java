/*
 * Exposes the members of app.util.ItemUtils under this name; the private constructor blocks
 * instances.
 */
package r5;

/** Called by this name from code that names it in full; the helpers are app.util.ItemUtils. */
public final class ItemUtils extends app.util.ItemUtils {
    private ItemUtils() {}
}
