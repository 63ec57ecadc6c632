package app.platform;

import android.os.Bundle;

/** Makes the bundles the ad services pass around. */
public class BundleFactory {
    public Bundle create() {
        return new Bundle();
    }
}
