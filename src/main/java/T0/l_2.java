package T0;

/** The QR save request of a create screen (kind 23): u the activity, v its save listener (app.media.SaveListener). */
public final class l_2 {
    public final Object u;
    public final Object v;
    public final int kind;

    public l_2(Object activity, Object listener, int kind) {
        u = activity;
        v = listener;
        this.kind = kind;
    }
}
