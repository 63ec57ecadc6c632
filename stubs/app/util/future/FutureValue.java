// Stand-in for Firebase's Provider of a component value: get() gives it.
package app.util.future;

public interface FutureValue {
    Object get();
}
