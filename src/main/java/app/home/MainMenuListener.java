package app.home;

public class MainMenuListener {
}
