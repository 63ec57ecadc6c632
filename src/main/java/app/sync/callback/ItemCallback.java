/*
 * Reports a single-item request's result: the Ruppu returned, or error text.
 */
package app.sync.callback;

import model.Ruppu;

public interface ItemCallback {
    void onItem(Ruppu wellelix);
    void onItemError(String error);
}
