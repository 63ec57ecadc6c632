package app.navigation;

public interface NavigationItemListener {
}
