// Stand-in for datatransport's WorkScheduler: schedule() plans the upload of a transport context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
    void schedule(Object transportContext, int attempt, boolean force);
}
