// Stand-in for libphonenumber's NumberParseException.
package L4;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
