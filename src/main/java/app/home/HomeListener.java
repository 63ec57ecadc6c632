package app.home;

public class HomeListener {
}
