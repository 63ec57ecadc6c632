package app.drawable;

public class DrawableTint {
}
