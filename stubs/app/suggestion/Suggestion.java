// Stand-in for an SDK's two-part value (first, second) that TypedHolder kind 8 takes apart; DEFAULT holds nothing.
package app.suggestion;

public final class Suggestion {
    public static final Suggestion DEFAULT = new Suggestion(null, null);
    public final Object first;
    public final Object second;

    public Suggestion(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
