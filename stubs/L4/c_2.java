// Stand-in for libphonenumber's PhoneNumberUtil: k parses a number (international "+cc..." / "00cc..." or
// national for a default region), a/b give metadata, e answers 12 (UNKNOWN) when a national number fits
// no pattern of the region.
package L4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class c_2 {
    public static c_2 r;
    public static final Logger g = Logger.getLogger("PhoneNumberUtil");

    /** Compiled-pattern cache (libphonenumber's RegexCache). */
    public static final class Patterns {
        private final Map<String, Pattern> cache = new HashMap<>();

        public synchronized Pattern F(String regex) {
            return cache.computeIfAbsent(regex, Pattern::compile);
        }
    }

    public final Map<Integer, List<String>> b;
    public final Patterns d = new Patterns();

    public c_2(Object metadataSource, Map<Integer, List<String>> countryCodeToRegions) {
        this.b = countryCodeToRegions;
    }

    public e_2 a(String region) {
        return a_2.c(region);
    }

    /** Metadata for a region, or for the calling code's main region when the region is the non-geographic "001". */
    public e_2 b(int countryCode, String region) {
        if (!"001".equals(region)) return a(region);
        List<String> regions = b.get(countryCode);
        return regions == null || regions.isEmpty() ? null : a(regions.get(0));
    }

    public static String c(h_2 number) {
        return number.national;
    }

    /** Number type of a national number for a region: 0 (fixed line or mobile) when it fits, 12 (UNKNOWN) otherwise. */
    public int e(String national, e_2 metadata) {
        return metadata != null && d.F(metadata.pattern).matcher(national).matches() ? 0 : 12;
    }

    public h_2 k(String text, String defaultRegion) throws b_2 {
        if (text == null) throw new b_2("NOT_A_NUMBER");
        String s = text.trim();
        boolean international = s.startsWith("+");
        StringBuilder digits = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (Character.isDigit(ch)) digits.append(Character.forDigit(Character.digit(ch, 10), 10));
            else if (Character.isLetter(ch)) throw new b_2("NOT_A_NUMBER");
        }
        String n = digits.toString();
        if (n.length() < 2) throw new b_2("NOT_A_NUMBER");
        e_2 home = a(defaultRegion);
        if (!international && home != null) {
            String idd = home.b0 == 1 ? "011" : "00";
            if (n.startsWith(idd)) {
                international = true;
                n = n.substring(idd.length());
            }
        }
        if (international) {
            for (int len = 1; len <= 3 && len < n.length(); len++) {
                int cc = Integer.parseInt(n.substring(0, len));
                if (b.containsKey(cc)) return number(cc, n.substring(len));
            }
            throw new b_2("INVALID_COUNTRY_CODE");
        }
        if (home == null) throw new b_2("INVALID_COUNTRY_CODE");
        String np = home.nationalPrefix;
        if (np != null && n.startsWith(np) && !d.F(home.pattern).matcher(n).matches()
                && d.F(home.pattern).matcher(n.substring(np.length())).matches()) {
            n = n.substring(np.length());
        }
        return number(home.b0, n);
    }

    private static h_2 number(int countryCode, String national) throws b_2 {
        if (national.length() < 2) throw new b_2("TOO_SHORT_NSN");
        if (national.length() > 17) throw new b_2("TOO_LONG");
        return new h_2(countryCode, national);
    }
}
