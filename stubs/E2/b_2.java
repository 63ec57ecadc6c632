// Stand-in for Material's BadgeState.State under its generated name: K visible, D the number shown.
package E2;

public class b_2 {
    public Boolean K = Boolean.TRUE;
    public int D = -1;
}
