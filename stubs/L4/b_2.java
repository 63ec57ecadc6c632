// Stand-in for libphonenumber's NumberParseException under the generated name L4.b_2: a thin adapter over the real
// libphonenumber (wraps the real exception).
package L4;

import com.google.i18n.phonenumbers.NumberParseException;

public final class b_2 extends Exception {
    b_2(NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
