package app.results;

public class WindowInsetsListener {
}
