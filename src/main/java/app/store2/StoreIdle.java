package app.store2;

/** A store whose scope ended: every later update fails with cause. */
public final class StoreIdle extends StoreState {
    public final Throwable cause;

    public StoreIdle(Throwable cause) {
        super(null);
        this.cause = cause;
    }
}
