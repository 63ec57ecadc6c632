/*
 * Reads a StoreFile's text with up to three attempts and rethrows the last IOException unchecked
 * when every attempt fails. A continuation that already carries a result skips the read entirely.
 */
package app.datastore;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads a store's file, trying again (up to three times) when the read fails. */
public final class RetryHelper {
    private final StoreFile store;

    public RetryHelper(StoreFile store) {
        this.store = store;
    }

    /** Returns the file's text (null when absent); a continuation being resumed gets the result it carries. */
    public Object retry(Object unused, a6.Continuation continuation) {
        // Only a RetryContinuation whose label has the sign bit set and whose result is non-null
        // counts as resumed. Any other continuation, including null, leads to a fresh read.
        if (continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0
                && ((RetryContinuation) continuation).result != null) {
            return ((RetryContinuation) continuation).result;
        }
        IOException last = null;
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                // A missing file is not a failure: read returns null and the loop ends at once.
                return store.read();
            } catch (IOException e) {
                last = e;
            }
        }
        // After three failures only the last cause is thrown; the earlier ones are dropped.
        throw new UncheckedIOException(last);
    }
}
