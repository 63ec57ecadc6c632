package app.tasks;

public class SerialExecutor {
}
