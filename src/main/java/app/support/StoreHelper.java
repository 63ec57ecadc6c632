/*
 * Only stores the kind number given at construction.
 */
package app.support;

/** Key-value store helper of the ad services; kind picks its role. */
public final class StoreHelper {
    public final int kind;

    public StoreHelper(int kind) {
        this.kind = kind;
    }
}
