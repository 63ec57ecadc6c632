package helper;

public class LifecycleHelper {
}
