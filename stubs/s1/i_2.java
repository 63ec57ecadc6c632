// Stand-in for datatransport TransportContext (generated name s1.i_2): a backend name and priority; builder() is
// T0.v_2's builder role.
package s1;

public final class i_2 {
    public final String a;
    public final int b;

    public i_2(String backendName, int priority) {
        a = backendName;
        b = priority;
    }

    public static T0.v_2 a() {
        return new T0.v_2();
    }
}
