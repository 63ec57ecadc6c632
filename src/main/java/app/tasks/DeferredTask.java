package app.tasks;

public class DeferredTask {
}
