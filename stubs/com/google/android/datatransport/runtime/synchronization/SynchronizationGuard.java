// Stand-in for datatransport's SynchronizationGuard and its CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /**
     * This stub has no runCriticalSection, the method through which the library's guard runs a
     * CriticalSection under its lock.
     */
    interface CriticalSection {
        Object execute();
    }
}
