package app.handlers;

public class TransitionCallback {
}
