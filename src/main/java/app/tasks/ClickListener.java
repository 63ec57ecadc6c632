package app.tasks;

public class ClickListener {
}
