// Stand-in for libphonenumber's metadata (default loader a, calling code -> regions b(), per-region metadata):
// a compact table of common regions (calling code, national prefix, national number pattern), not the full data.
package L4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public static final n3.c_2 a = new n3.c_2() {};

    // region,callingCode,nationalPrefix,nationalNumberPattern; the first region of a code is its main one.
    private static final String TABLE = "US,1,1,[2-9]\\d{2}[2-9]\\d{6};CA,1,1,[2-9]\\d{2}[2-9]\\d{6};RU,7,8,[3489]\\d{9};KZ,7,8,[67]\\d{9};"
            + "EG,20,0,1\\d{9}|[2-9]\\d{7,8};ZA,27,0,[1-8]\\d{8};GR,30,,[2-9]\\d{9};NL,31,0,[1-9]\\d{8};BE,32,0,4\\d{8}|[1-9]\\d{7};"
            + "FR,33,0,[1-9]\\d{8};ES,34,,[5-9]\\d{8};HU,36,06,[1-9]\\d{7,8};IT,39,,0\\d{5,10}|3\\d{8,9};RO,40,0,[237]\\d{8};"
            + "CH,41,0,[2-9]\\d{8};AT,43,0,[1-9]\\d{3,12};GB,44,0,[1-9]\\d{8,9};DK,45,,[2-9]\\d{7};SE,46,0,[1-9]\\d{6,9};"
            + "NO,47,,[2-9]\\d{7};PL,48,,[1-9]\\d{8};DE,49,0,[1-9]\\d{5,14};PE,51,0,[1-9]\\d{7,8};MX,52,,[1-9]\\d{9};"
            + "AR,54,0,[1-9]\\d{9,10};BR,55,0,[1-9]\\d{9,10};CL,56,,[2-9]\\d{8};CO,57,0,[13]\\d{9}|[1-8]\\d{7};VE,58,0,[24589]\\d{9};"
            + "MY,60,0,[1-9]\\d{7,9};AU,61,0,[2-478]\\d{8};ID,62,0,[1-9]\\d{6,11};PH,63,0,[2-9]\\d{7,9};NZ,64,0,[2-9]\\d{7,9};"
            + "SG,65,,[36-9]\\d{7};TH,66,0,[1-9]\\d{7,8};JP,81,0,[1-9]\\d{8,9};KR,82,0,[1-9]\\d{7,9};VN,84,0,[1-9]\\d{8,9};"
            + "CN,86,0,[1-9]\\d{7,11};TR,90,0,[2-5]\\d{9};IN,91,0,[1-9]\\d{9};PK,92,0,[1-9]\\d{8,10};IR,98,0,[1-9]\\d{9};"
            + "MA,212,0,[5-8]\\d{8};TN,216,,[2-9]\\d{7};NG,234,0,[1-9]\\d{7,9};KE,254,0,[1-9]\\d{8};PT,351,,[2-9]\\d{8};"
            + "LU,352,,[2-9]\\d{4,10};IE,353,0,[1-9]\\d{6,9};IS,354,,[4-9]\\d{6};FI,358,0,[1-9]\\d{4,11};BG,359,0,[2-9]\\d{6,8};"
            + "LV,371,,[2689]\\d{7};EE,372,,[3-9]\\d{6,7};UA,380,0,[3-9]\\d{8};HR,385,0,[1-9]\\d{7,8};SI,386,0,[1-7]\\d{7};"
            + "CZ,420,,[2-9]\\d{8};SK,421,0,[2-9]\\d{8};HK,852,,[2-9]\\d{7};TW,886,0,[2-9]\\d{7,8};SA,966,0,[1-9]\\d{8};"
            + "AE,971,0,[2-9]\\d{7,8};IL,972,0,[2-9]\\d{7,8}";
    private static final Map<String, e_2> REGIONS = new HashMap<>();
    private static final Map<Integer, List<String>> CODES = new LinkedHashMap<>();

    static {
        for (String row : TABLE.split(";")) {
            String[] f = row.split(",", 4);
            e_2 m = new e_2(Integer.parseInt(f[1]), f[2].isEmpty() ? null : f[2], f[3]);
            REGIONS.put(f[0], m);
            CODES.computeIfAbsent(m.b0, k -> new ArrayList<>()).add(f[0]);
        }
    }

    private a_2() {}

    /** Calling code -> its region codes, the main region first. */
    public static Map<Integer, List<String>> b() {
        Map<Integer, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<String>> e : CODES.entrySet()) copy.put(e.getKey(), Collections.unmodifiableList(e.getValue()));
        return copy;
    }

    /** The metadata of a region code, or null when unknown. */
    static e_2 c(String region) {
        return region == null ? null : REGIONS.get(region);
    }
}
