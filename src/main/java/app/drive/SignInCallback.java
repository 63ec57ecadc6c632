package app.drive;

public class SignInCallback {
}
