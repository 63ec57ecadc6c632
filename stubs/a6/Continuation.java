// Stand-in for kotlin.coroutines.Continuation.
package a6;

/**
 * Kotlin's Continuation also has a context property, which this stub lacks; only resumeWith exists
 * here.
 */
public interface Continuation {
    void resumeWith(Object result);
}
