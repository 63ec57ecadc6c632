// Stand-in for Firebase Deferred.DeferredHandler (generated name q4.a_2): told when the provider is available.
package q4;

public interface a_2 {
    void d(c_2 provider);
}
