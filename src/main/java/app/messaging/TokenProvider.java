/*
 * Callers must handle the checked Exception that getToken declares.
 */
package app.messaging;

/** Gives the messaging registration token. */
public interface TokenProvider {
    String getToken() throws Exception;
}
