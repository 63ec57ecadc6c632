package runnable;

public class DelayedTask {
}
