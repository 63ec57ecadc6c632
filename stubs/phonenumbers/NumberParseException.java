// Stand-in for libphonenumber's NumberParseException thrown by the PhoneNumberUtil stand-in: a thin adapter over the
// real libphonenumber (wraps the real exception).
package phonenumbers;

public final class NumberParseException extends Exception {
    NumberParseException(com.google.i18n.phonenumbers.NumberParseException cause) {
        // Keeps only the message and cause, with no error type as libphonenumber's exception has.
        super(cause.getMessage(), cause);
    }
}
