// Stand-in for a Play services location-listener callback under its generated name (q: the instance).
package s2;

public final class a_2 {
    public static final a_2 q = new a_2();
}
