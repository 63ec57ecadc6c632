package app.core.task;

public class TaskResultSink {
}
