package T0;

/**
 * Serves two roles. With an owner (an androidx.lifecycle.ViewModelStoreOwner, or any source object kept in
 * w) k(Class) returns the view model of that class kept for the owner, made on first use with the
 * Application when its constructor takes one. Without one it is a named value in a chain: v the
 * name, w the value, x the next holder. As a transport-context builder (H name, w extras, I priority) d() builds it.
 */
public final class v_2 {
    public Object v;
    public Object w;
    public Object x;

    public v_2() {}

    public v_2(Object owner) { this.w = owner; }

    public v_2 H(String backendName) { v = backendName; return this; }

    public v_2 I(Object priority) { x = priority; return this; }

    /** The built transport context: this holder, with name v, extras w, priority x. */
    public v_2 d() { return this; }

    /** The owner's view model of that class (app.store.ViewModelProvider: kept in the owner's store by class name). */
    public Object k(Class modelClass) {
        return new app.store.ViewModelProvider(w).get(modelClass);
    }
}
