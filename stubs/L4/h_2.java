// Stand-in for libphonenumber's PhoneNumber under the generated name L4.h_2: a thin adapter over the real
// libphonenumber (q the calling code).
package L4;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public final class h_2 {
    public final int q;
    final PhoneNumber n;

    h_2(PhoneNumber n) {
        this.n = n;
        this.q = n.getCountryCode();
    }
}
