// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (generated name c6.c_2): no dispatcher intercepts
// here, so intercepted() is the continuation itself.
package c6;

public abstract class c_2 extends a_2 {
    public a6.e_2 intercepted() {
        return this;
    }
}
