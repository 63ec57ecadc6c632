// Stand-in for the ads SDK's ResponseInfo under its generated name: a() describes the response that served the ad.
package C1;

import com.google.android.gms.internal.ads.w0_2;

public class q_2 {
    public final w0_2 info;

    public q_2(w0_2 info) {
        this.info = info;
    }

    public final String a() {
        return info == null ? null : String.valueOf(info);
    }
}
