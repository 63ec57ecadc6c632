// Stand-in for Play services TaskCompletionSource under its generated name: a completes its task.
package A2;

public class j_2 {
    public final r_2 a = new r_2();

    public final void b(Object result) {
        a.setResult(result);
    }

    public final void c(Exception e) {
        a.setException(e);
    }
}
