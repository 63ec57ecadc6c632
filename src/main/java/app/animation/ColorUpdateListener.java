package app.animation;

public class ColorUpdateListener {
}
