package app.ui;

public class ColorUtils {
}
