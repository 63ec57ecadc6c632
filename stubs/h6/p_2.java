// Stand-in for kotlin.jvm.functions.Function2 under the generated name h6.p_2.
package h6;

public interface p_2 extends BiFunction2 {
}
