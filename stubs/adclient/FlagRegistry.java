// Stand-in for the Google Mobile Ads SDK (flag registry); no ad service here: loads answer "no fill".
package adclient;

import com.google.android.gms.internal.ads.M6_2;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagRegistry flags = this;

    public Object a(M6_2 flag) {
        return flag.l();
    }
}
