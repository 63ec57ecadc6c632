package app.core.task;

public class ThreadConfig {
}
