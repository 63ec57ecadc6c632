// Stand-in for libphonenumber's PhoneNumberUtil under the generated name L4.c_2: a thin adapter over the real
// libphonenumber (k = parse, a/b = region / non-geographic metadata, c = national significant number,
// e = number type as R8's unboxed enum: PhoneNumberType ordinal + 1, 12 = UNKNOWN).
package L4;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.MatcherApi;
import com.google.i18n.phonenumbers.internal.RegexBasedMatcher;
import com.google.i18n.phonenumbers.internal.RegexCache;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import com.google.i18n.phonenumbers.metadata.source.MetadataSource;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class c_2 {
    public static c_2 r;
    public static final Logger g = Logger.getLogger(PhoneNumberUtil.class.getName());
    private static final MatcherApi MATCHER = RegexBasedMatcher.create();

    /** libphonenumber's RegexCache. */
    public static final class Patterns extends RegexCache {
        Patterns() {
            super(100);
        }

        public Pattern F(String regex) {
            return getPatternForRegex(regex);
        }
    }

    public final Map<Integer, List<String>> b;
    public final Patterns d = new Patterns();
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final Set<String> regions = new HashSet<>();
    private final MetadataSource source = DefaultMetadataDependenciesProvider.getInstance().getPhoneNumberMetadataSource();

    /** The app's metadata source names the library's default file prefix and loader, so the library's own source serves. */
    public c_2(Object metadataSource, Map<Integer, List<String>> countryCodeToRegions) {
        this.b = countryCodeToRegions;
        for (List<String> l : countryCodeToRegions.values()) regions.addAll(l);
        regions.remove("001");
    }

    /** Metadata of a supported geographic region, else null. */
    public e_2 a(String region) {
        if (!regions.contains(region)) return null;
        PhoneMetadata m = source.getMetadataForRegion(region);
        return m == null ? null : new e_2(m);
    }

    /** Metadata for a region, or for the non-geographic calling code when the region is "001". */
    public e_2 b(int countryCode, String region) {
        if (!"001".equals(region)) return a(region);
        List<String> regions = b.get(countryCode);
        PhoneMetadata m = regions != null && regions.contains("001") ? source.getMetadataForNonGeographicalRegion(countryCode) : null;
        return m == null ? null : new e_2(m);
    }

    public static String c(h_2 number) {
        return PhoneNumberUtil.getInstance().getNationalSignificantNumber(number.n);
    }

    /** The number type of a national number for the metadata, as PhoneNumberUtil.getNumberTypeHelper decides it. */
    public int e(String national, e_2 metadata) {
        PhoneMetadata m = metadata.m;
        if (!fits(national, m.getGeneralDesc())) return type(PhoneNumberType.UNKNOWN);
        PhoneNumberDesc[] descs = {m.getPremiumRate(), m.getTollFree(), m.getSharedCost(), m.getVoip(),
                m.getPersonalNumber(), m.getPager(), m.getUan(), m.getVoicemail()};
        PhoneNumberType[] types = {PhoneNumberType.PREMIUM_RATE, PhoneNumberType.TOLL_FREE, PhoneNumberType.SHARED_COST,
                PhoneNumberType.VOIP, PhoneNumberType.PERSONAL_NUMBER, PhoneNumberType.PAGER, PhoneNumberType.UAN,
                PhoneNumberType.VOICEMAIL};
        for (int i = 0; i < descs.length; i++) if (fits(national, descs[i])) return type(types[i]);
        boolean same = m.getSameMobileAndFixedLinePattern();
        if (fits(national, m.getFixedLine())) {
            return type(same || fits(national, m.getMobile()) ? PhoneNumberType.FIXED_LINE_OR_MOBILE : PhoneNumberType.FIXED_LINE);
        }
        return type(!same && fits(national, m.getMobile()) ? PhoneNumberType.MOBILE : PhoneNumberType.UNKNOWN);
    }

    private static int type(PhoneNumberType t) {
        return t.ordinal() + 1;
    }

    private static boolean fits(String national, PhoneNumberDesc desc) {
        List<Integer> lengths = desc.getPossibleLengthList();
        return (lengths.isEmpty() || lengths.contains(national.length())) && MATCHER.matchNationalNumber(national, desc, false);
    }

    public h_2 k(String text, String defaultRegion) throws b_2 {
        try {
            return new h_2(util.parse(text, defaultRegion));
        } catch (NumberParseException e) {
            throw new b_2(e);
        }
    }
}
