/*
 * Passes its loader to LabelDaoImpl's constructor and adds no behavior of its own.
 */
package it.wellelix.core.db.label;

/** The phone-number metadata source (LabelDaoImpl kind 7) under the name CommonUtils uses. */
public final class b_2 extends LabelDaoImpl {
    public b_2(Object loader) {
        super(loader);
    }
}
