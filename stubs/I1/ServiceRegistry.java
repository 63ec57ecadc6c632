// Stand-in for the ads SDK's service registry (zzt) as PlatformHelper reads it: the ad launcher and intent launcher.
package I1;

import L1.IntentLauncher;
import app.ads2.AdLauncher;

public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final AdLauncher adLauncher = new AdLauncher();
    public final IntentLauncher bundleFactory = new IntentLauncher();
}
