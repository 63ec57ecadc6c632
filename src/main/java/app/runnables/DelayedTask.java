package app.runnables;

public class DelayedTask {
}
