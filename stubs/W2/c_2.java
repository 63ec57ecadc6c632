// Stand-in for Material CollapsingTextHelper (generated name W2.c_2): d expanded fraction, e title
// fade, f title offset, p() sets the collapse fraction.
package W2;

public class c_2 {
    public float d;
    public float e;
    public float f;
    public float fraction;

    public void p(float fraction) {
        this.fraction = Math.max(0f, Math.min(1f, fraction));
    }
}
