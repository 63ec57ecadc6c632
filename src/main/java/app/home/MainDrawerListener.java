package app.home;

public class MainDrawerListener {
}
