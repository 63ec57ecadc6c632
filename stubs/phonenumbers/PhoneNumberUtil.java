// Stand-in for libphonenumber's PhoneNumberUtil, whose metadata and number-type helpers are not public: a thin
// adapter over the real libphonenumber (getNumberTypeHelper gives the number type as PhoneNumberType ordinal + 1,
// 12 = UNKNOWN).
package phonenumbers;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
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

public final class PhoneNumberUtil {
    public static PhoneNumberUtil instance;
    public static final Logger logger = Logger.getLogger(com.google.i18n.phonenumbers.PhoneNumberUtil.class.getName());
    private static final MatcherApi MATCHER = RegexBasedMatcher.create();

    public final Map<Integer, List<String>> countryCallingCodeToRegionCodeMap;
    public final RegexCache regexCache = new RegexCache(100);
    private final com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
    private final Set<String> regions = new HashSet<>();
    private final MetadataSource source = DefaultMetadataDependenciesProvider.getInstance().getPhoneNumberMetadataSource();

    /** The app's metadata source names the library's default file prefix and loader, so the library's own source serves. */
    public PhoneNumberUtil(Object metadataSource, Map<Integer, List<String>> countryCodeToRegions) {
        this.countryCallingCodeToRegionCodeMap = countryCodeToRegions;
        for (List<String> l : countryCodeToRegions.values()) regions.addAll(l);
        regions.remove("001");
    }

    /** Metadata of a supported geographic region, else null. */
    public PhoneMetadata getMetadataForRegion(String region) {
        if (!regions.contains(region)) return null;
        com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata m = source.getMetadataForRegion(region);
        // Builds a new wrapper on each call, so two lookups of one region do not give the same
        // object as the library's cached metadata does.
        return m == null ? null : new PhoneMetadata(m);
    }

    /** Metadata for a region, or for the non-geographic calling code when the region is "001". */
    public PhoneMetadata getMetadataForRegionOrCallingCode(int countryCode, String region) {
        if (!"001".equals(region)) return getMetadataForRegion(region);
        List<String> regions = countryCallingCodeToRegionCodeMap.get(countryCode);
        com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata m = regions != null && regions.contains("001")
                ? source.getMetadataForNonGeographicalRegion(countryCode) : null;
        return m == null ? null : new PhoneMetadata(m);
    }

    /**
     * Static in this stub and served by the library's singleton, while libphonenumber's method
     * belongs to an instance.
     */
    public static String getNationalSignificantNumber(PhoneNumber number) {
        return com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getNationalSignificantNumber(number.n);
    }

    /** The number type of a national number for the metadata, as PhoneNumberUtil.getNumberTypeHelper decides it. */
    public int getNumberTypeHelper(String national, PhoneMetadata metadata) {
        com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata m = metadata.m;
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

    public PhoneNumber parse(String text, String defaultRegion) throws NumberParseException {
        try {
            // Parses with the library's singleton, so this instance's country-code map plays no
            // part, unlike a real PhoneNumberUtil, which parses against its own metadata.
            return new PhoneNumber(util.parse(text, defaultRegion));
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e);
        }
    }
}
