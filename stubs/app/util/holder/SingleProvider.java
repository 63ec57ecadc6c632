// Stand-in for Firebase's OptionalProvider: delegate is NOT_PROVIDED until provide(); pendingHandler waits for it.
package app.util.holder;

import app.util.future.FutureSetter;
import app.util.future.FutureValue;

public final class SingleProvider implements FutureValue {
    public static final FutureValue NOT_PROVIDED = () -> null;
    public FutureValue delegate = NOT_PROVIDED;
    public FutureSetter pendingHandler = v -> { };

    @Override
    public Object get() {
        return delegate.get();
    }
}
