// Stand-in for the outside SDK class of this name (no real service here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
}
