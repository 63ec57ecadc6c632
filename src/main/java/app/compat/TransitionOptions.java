package app.compat;

public class TransitionOptions {
}
