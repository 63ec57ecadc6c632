package app.compat;

public class MenuCompat {
}
