/*
 * Immutable holder of the kind number that decides which clock a time source reads.
 */
package A1;

/** Wall-clock (kind 0) or uptime (other kinds) time source. */
public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
