package listeners;

public class TaskListener {
}
