package app.notification;

public class AppEntry {
}
