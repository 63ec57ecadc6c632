package scrolling;

public class ScrollRunnable {
}
