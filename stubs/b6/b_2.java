// Stand-in for the continuation that kotlin's createCoroutineUnintercepted builds (RestrictedContinuationImpl):
// the first resume runs the block with its receiver; a value (not a suspension) goes on to the completion.
package b6;

public class b_2 implements a6.e_2 {
    /** kotlin's COROUTINE_SUSPENDED marker. */
    public static final Object SUSPENDED = new Object();

    final Object receiver;
    final a6.e_2 completion;
    final h6.p_2 block;
    private boolean started;

    public b_2(Object receiver, a6.e_2 completion, h6.p_2 block) {
        this.receiver = receiver;
        this.completion = completion;
        this.block = block;
    }

    @Override
    public a6.j_2 getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object out = result;
        if (!started) {
            started = true;
            try {
                out = block.invoke(receiver, this);
            } catch (Throwable t) {
                out = X5.g_2.m(t);
            }
            if (out == SUSPENDED) return;
        }
        completion.resumeWith(out);
    }
}
