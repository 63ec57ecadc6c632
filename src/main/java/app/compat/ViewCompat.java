package app.compat;

public class ViewCompat {
}
