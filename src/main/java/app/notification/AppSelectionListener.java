package app.notification;

public interface AppSelectionListener {
}
