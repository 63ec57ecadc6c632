package app.tasks;

public class ClickCallback {
}
