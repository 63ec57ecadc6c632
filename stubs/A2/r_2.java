// Stand-in for the Play services task implementation (zzw) under its generated name.
package A2;

public class r_2 extends i_2 {
}
