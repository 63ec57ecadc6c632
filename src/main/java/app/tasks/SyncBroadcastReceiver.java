package app.tasks;

public class SyncBroadcastReceiver {
}
