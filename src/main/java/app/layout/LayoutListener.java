package app.layout;

public class LayoutListener {
}
