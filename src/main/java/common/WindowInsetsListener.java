package common;

public class WindowInsetsListener {
}
