// Stand-in for kotlin.jvm.functions.Function1.
package kotlin.jvm.functions;

public interface Function1 extends h6.Function1 {
}
