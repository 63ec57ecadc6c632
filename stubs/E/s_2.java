// Stand-in for androidx NotificationCompat.Builder (generated name E.s_2): c limits a text to 5120 chars.
package E;

public final class s_2 {
    public static CharSequence c(CharSequence text) {
        return compat.NotificationBuilder.limitCharSequenceLength(text);
    }
}
