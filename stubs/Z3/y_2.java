// Stand-in for Crashlytics' worker pool under its generated name.
package Z3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class y_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
