// Stand-in for kotlin.jvm.functions.Function2.
package kotlin.jvm.functions;

public interface Function2 extends h6.BiFunction2 {
}
