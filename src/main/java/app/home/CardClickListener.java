package app.home;

public class CardClickListener {
}
