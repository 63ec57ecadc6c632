// Stand-in for libphonenumber's PhoneMetadata handed out by the PhoneNumberUtil stand-in: a thin adapter over the
// real libphonenumber.
package phonenumbers;

public final class PhoneMetadata {
    public final int countryCode;
    public final boolean hasLeadingDigits;
    public final String leadingDigits;
    final com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata m;

    PhoneMetadata(com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata m) {
        this.m = m;
        this.countryCode = m.getCountryCode();
        this.hasLeadingDigits = m.hasLeadingDigits();
        this.leadingDigits = m.getLeadingDigits();
    }
}
