package app.home;

public class SnackbarCallback {
}
