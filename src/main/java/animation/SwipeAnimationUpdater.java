package animation;

public class SwipeAnimationUpdater {
}
