// Stand-in for datatransport's EventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * This stub declares no methods, while datatransport's EventStore declares the persist, load and
 * cleanup operations.
 */
public interface EventStore {
}
