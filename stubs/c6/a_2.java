// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (generated name c6.a_2): a suspend block that
// create() can bind to a receiver and completion.
package c6;

public abstract class a_2 implements a6.e_2 {
    public a6.e_2 create(Object value, a6.e_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
