// Stand-in for the ads SDK's AdLauncherIntentInfoParcel: what an ad click opens.
package K1;

public class AdLaunchInfo {
    public boolean preferActivity;
    public Object launchListener;
}
