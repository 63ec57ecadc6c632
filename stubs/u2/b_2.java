// Stand-in for Play services LocationServices under its generated name (a: a class marker the code reads).
package u2;

public final class b_2 {
    public static final int a = 0;
}
