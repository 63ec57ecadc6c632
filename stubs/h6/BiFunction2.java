// Stand-in for kotlin.jvm.functions.Function2.
package h6;

public interface BiFunction2 {
    Object invoke(Object o, Object o2);
}
