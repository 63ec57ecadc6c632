// Stand-in for libphonenumber's PhoneMetadata under the generated name L4.e_2: a thin adapter over the real
// libphonenumber (b0 calling code, r0/s0 leading digits).
package L4;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

public final class e_2 {
    public final int b0;
    public final boolean r0;
    public final String s0;
    final PhoneMetadata m;

    e_2(PhoneMetadata m) {
        this.m = m;
        this.b0 = m.getCountryCode();
        this.r0 = m.hasLeadingDigits();
        this.s0 = m.getLeadingDigits();
    }
}
