// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle.
package compat;

public class BigTextStyle {
    public CharSequence bigText;
}
