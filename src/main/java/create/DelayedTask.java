package create;

public class DelayedTask {
}
