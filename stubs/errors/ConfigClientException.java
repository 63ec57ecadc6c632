// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException.
package errors;

public class ConfigClientException extends Exception {
    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
