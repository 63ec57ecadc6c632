/*
 * An immutable bundle of event-store limits, with one shared DEFAULT instance.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Event store settings: size limit, batch size, timeouts and age limit. */
public final class EventStoreConfig {
    /**
     * 10485760 bytes is 10 MiB of storage, and 81920 bytes is 80 KiB per row blob. Events load 200
     * at a time, and entering a critical section waits up to 10000 ms.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    /**
     * No unit is given here; callers compare it with an event's age.
     */
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
