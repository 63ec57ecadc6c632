package app.create;

public class LifecycleCallback {
}
