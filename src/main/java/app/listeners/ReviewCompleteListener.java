package app.listeners;

public class ReviewCompleteListener {
}
