// Stand-in for libphonenumber's PhoneNumber: q the calling code and the national significant number.
package L4;

public final class h_2 {
    public final int q;
    final String national;

    h_2(int countryCode, String national) {
        this.q = countryCode;
        this.national = national;
    }
}
