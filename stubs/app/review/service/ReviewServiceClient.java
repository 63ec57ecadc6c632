// Stand-in for Play Core's review service client: runs its calls on its own handler thread.
package app.review.service;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.PlayLogger;

public class ReviewServiceClient {
    public final Object lock = new Object();
    public final List pendingTasks = new ArrayList();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger;
    private Handler handler;

    public ReviewServiceClient(PlayLogger logger) {
        this.logger = logger;
    }

    /**
     * Nothing is ever bound here; Play Core binds the Play Store's review service.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore review");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
