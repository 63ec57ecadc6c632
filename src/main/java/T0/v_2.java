package T0;

/**
 * Serves two roles. A named value in a chain: v the name, w the value, x the next holder (a source
 * object given to the constructor is kept in w). As a transport-context builder (H name, w extras,
 * I priority) d() builds it.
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
}
