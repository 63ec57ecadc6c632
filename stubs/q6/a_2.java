// Stand-in for kotlinx.coroutines.AbstractCoroutine (generated name q6.a_2): a job that its own resume completes.
package q6;

public class a_2 extends BaseJob implements a6.e_2 {
    public final a6.j_2 context;

    public a_2(a6.j_2 context) {
        this.context = context;
    }

    @Override
    public a6.j_2 getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        makeCompleting(result instanceof X5.Failure ? new FailedCompletion(((X5.Failure) result).exception, false) : result);
    }
}
