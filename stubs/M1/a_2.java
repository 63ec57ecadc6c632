// Stand-in for the ads SDK's InterstitialAd under its generated name: b(activity) shows it.
package M1;

import android.app.Activity;

public abstract class a_2 {
    public abstract void b(Activity activity);
}
