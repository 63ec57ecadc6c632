// Stand-in for javax.inject.Provider (the real one is only on the test classpath): get() gives the value.
package inject;

public interface Provider {
    Object get();
}
