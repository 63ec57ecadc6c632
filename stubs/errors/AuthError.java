// Stand-in for Play services GoogleAuthException.
package errors;

public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
