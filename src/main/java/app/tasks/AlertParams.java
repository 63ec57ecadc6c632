package app.tasks;

public class AlertParams {
}
