// Stand-in for androidx SharedElementCallback (the platform one).
package transition;

public class BaseSharedElementCallback extends android.app.SharedElementCallback {
}
