/*
 * Holds only an immutable kind number fixed at construction.
 */
package app.platform;

/** Layout helper of the ad services; kind picks its role. */
public final class LayoutHelper {
    public final int kind;

    public LayoutHelper(int kind) {
        this.kind = kind;
    }
}
