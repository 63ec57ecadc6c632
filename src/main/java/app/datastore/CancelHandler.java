/*
 * Shared two-argument callback, reached through INSTANCE, that fails the completion held by a
 * StoreUpdate message using the throwable it is given.
 */
package app.datastore;

import java.util.concurrent.CancellationException;

import q6.BaseJob;
import kotlin.Unit;

/**
 * Completes a pending update exceptionally when the store's scope goes away.
 */
public final class CancelHandler extends i6.Lambda implements h6.BiFunction2
{
    public static final CancelHandler INSTANCE;

    static {
        INSTANCE = new CancelHandler(2);
    }

    public CancelHandler(final int n) {
        super(n);
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final StoreMessage message = (StoreMessage)o;
        r5.ItemUtils.checkNotNullParameter(message, "msg");
        // Messages other than StoreUpdate are ignored and only yield Unit.
        if (message instanceof StoreUpdate) {
            final StoreUpdate update = (StoreUpdate)message;
            Throwable t2;
            final Throwable t = t2 = (Throwable)o2;
            // A null cause is replaced by a CancellationException, so the update never completes
            // normally through this path.
            if (t == null) {
                t2 = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            final BaseJob job = (q6.MutableStoreFlow)update.data;
            // getClass only serves to throw if data is null.
            job.getClass();
            job.makeCompleting(new q6.FailedCompletion(t2, false));
        }
        return Unit.INSTANCE;
    }
}
