package app.home;

public class AnimationEndListener {
}
