/*
 * Reports a list request's result: every Ruppu returned, or a bare failure.
 */
package app.sync.callback;

import model.Ruppu;

import java.util.List;

public interface ListCallback {
    void onList(List<Ruppu> ruppus);
    void onError();
}
