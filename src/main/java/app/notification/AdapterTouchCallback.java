package app.notification;

public class AdapterTouchCallback {
}
