// Stand-in for a permission library's request callback under its generated name: a is the helper,
// a(report) hands the results on to the helper's pending listener.
package h1;

public class i_2 {
    public k_2 a;

    public void a(f1.j_2 report) {
        if (a != null && a.f != null) {
            a.f.invoke(Boolean.TRUE);
            a.f = null;
        }
    }
}
