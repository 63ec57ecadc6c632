package app.graphics;

public class DrawableUtils {
}
