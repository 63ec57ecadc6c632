package app.anim;

public class EaseInterpolator {
}
