// Stand-in for androidx.activity.ComponentActivity under the name PlatformHelper uses: an Activity.
package d;

public class HostActivity extends android.app.Activity {
}
