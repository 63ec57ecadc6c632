// Stand-in for the createCoroutineUnintercepted continuation used when the context is not empty
// (ContinuationImpl): as b_2, with its own context.
package b6;

public class c_2 extends b_2 {
    private final a6.j_2 context;

    public c_2(a6.e_2 completion, a6.j_2 context, h6.p_2 block, Object receiver) {
        super(receiver, completion, block);
        this.context = context;
    }

    @Override
    public a6.j_2 getContext() {
        return context;
    }
}
