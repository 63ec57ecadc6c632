// Stand-in for kotlin.jvm.functions.Function1 under the generated name h6.l_2.
package h6;

public interface l_2 extends Function1 {
}
