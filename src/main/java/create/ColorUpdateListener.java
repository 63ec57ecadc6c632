package create;

public class ColorUpdateListener {
}
