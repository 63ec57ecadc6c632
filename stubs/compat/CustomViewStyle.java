// Stand-in for androidx.core.app.NotificationCompat.DecoratedCustomViewStyle (built as Notification.DecoratedCustomViewStyle).
package compat;

public class CustomViewStyle {
}
