// Stand-in for the fragment special-effects info (generated name h0.f_2): b() marks the effect done.
package h0;

public class f_2 {
    public boolean done;

    public void b() {
        done = true;
    }
}
