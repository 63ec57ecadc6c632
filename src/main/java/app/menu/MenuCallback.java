package app.menu;

public interface MenuCallback {
}
