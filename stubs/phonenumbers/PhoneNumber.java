// Stand-in for libphonenumber's PhoneNumber handed out by the PhoneNumberUtil stand-in: a thin adapter over the real
// libphonenumber.
package phonenumbers;

public final class PhoneNumber {
    public final int countryCode;
    final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber n;

    PhoneNumber(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber n) {
        this.n = n;
        this.countryCode = n.getCountryCode();
    }
}
