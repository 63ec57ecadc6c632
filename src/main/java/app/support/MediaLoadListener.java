/*
 * Single-method callback taking the client to run against and a completion key.
 */
package app.support;

import app.request.Request;
import app.tasks.Key;

/** A remote call: runs against the client and completes the given completion source. */
public interface MediaLoadListener {
    void handle(Request client, Key completion);
}
