// Stand-in for libphonenumber's default MetadataLoader (a) and CountryCodeToRegionCodeMap (b()) under the generated
// name L4.a_2: a thin adapter over the real libphonenumber.
package L4;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public static final n3.c_2 a = DefaultMetadataDependenciesProvider.getInstance().getMetadataLoader()::loadMetadata;

    private a_2() {}

    /** Calling code -> its region codes, the main region first ("001" for non-geographic codes). */
    public static Map<Integer, List<String>> b() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
