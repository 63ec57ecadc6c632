package app.handlers;

public class ActivityCallbacks {
}
