/*
 * Callback interface with one method, onResult, receiving a LinkInfo result.
 */
package app.notification;

import link.LinkInfo;

public interface ResultCallback {
    void onResult(LinkInfo result);
}
