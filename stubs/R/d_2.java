// Stand-in for the ads SDK's OnNativeAdLoadedListener under its generated name (package R).
package R;

import com.google.android.gms.internal.ads.fb;

public interface d_2 {
    void c(fb ad);
}
