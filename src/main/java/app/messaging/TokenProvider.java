package app.messaging;

public class TokenProvider {
}
