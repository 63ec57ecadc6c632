// Stand-in for FirebaseRemoteConfigSettings.Builder (generated name v1.f_2): a fetch timeout, b minimum fetch
// interval, in seconds.
package v1;

public final class f_2 {
    public long a = 60L;
    public long b = 43200L;
}
