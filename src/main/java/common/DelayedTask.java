package common;

public class DelayedTask {
}
