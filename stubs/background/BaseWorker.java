// Stand-in for androidx.work.ListenableWorker: the base of the app's workers.
package background;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.work.future.SettableResult;

import concurrent.ListenableFuture;

public abstract class BaseWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public BaseWorker(Context context, WorkerParameters params) {
        // ListenableWorker keeps the context it is given; this stub takes the application context
        // when there is one.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final WorkerParameters getWorkerParameters() {
        return params;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    /** Like ListenableWorker's default: this app's workers run no foreground service. */
    public ListenableFuture getForegroundInfoAsync() {
        SettableResult<Object> f = new SettableResult<>();
        f.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return f;
    }

    public abstract ListenableFuture startWork();
}
