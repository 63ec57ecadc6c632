// Stand-in for datatransport's JobInfoSchedulerService: the upload job finishes at once (no backend here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // This returns false with no upload, whereas the library starts the upload, returns true
        // and calls jobFinished when the upload ends.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
