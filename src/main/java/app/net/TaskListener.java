package app.net;

public class TaskListener {
}
