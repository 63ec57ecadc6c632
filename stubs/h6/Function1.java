// Stand-in for kotlin.jvm.functions.Function1.
package h6;

public interface Function1 {
    Object invoke(Object o);
}
