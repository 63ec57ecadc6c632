package app.home;

public class HomeClickListener {
}
