package app.tasks;

public class AlertDialog {
}
