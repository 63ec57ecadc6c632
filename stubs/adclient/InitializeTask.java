// Stand-in for the Google Mobile Ads SDK (background initialization); no ad service here: loads answer "no fill".
package adclient;

import android.content.Context;

public class InitializeTask implements Runnable {
    private final MobileAdsInitializer initializer;
    private final Context context;

    public InitializeTask(MobileAdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
