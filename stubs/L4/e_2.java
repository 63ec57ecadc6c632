// Stand-in for libphonenumber's PhoneMetadata: b0 calling code, r0/s0 leading digits (none in this table),
// the national prefix and the national number pattern.
package L4;

public final class e_2 {
    public final int b0;
    public final boolean r0 = false;
    public final String s0 = "";
    final String nationalPrefix;
    final String pattern;

    e_2(int countryCode, String nationalPrefix, String pattern) {
        this.b0 = countryCode;
        this.nationalPrefix = nationalPrefix;
        this.pattern = pattern;
    }
}
