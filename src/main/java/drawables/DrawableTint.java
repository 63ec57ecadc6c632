package drawables;

public class DrawableTint {
}
