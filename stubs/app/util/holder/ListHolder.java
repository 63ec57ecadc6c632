// Stand-in for Firebase's LazySet: providers queue in pendingProviders until values is built from them.
package app.util.holder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util.future.FutureValue;

public final class ListHolder {
    public volatile Set<Object> values;
    public final List<FutureValue> pendingProviders = new ArrayList<>();
}
