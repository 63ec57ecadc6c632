package app.compat;

public class TransitionHelper {
}
