package listeners;

public class AnimListener {
}
