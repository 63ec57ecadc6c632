// Stand-in for a Play services no-op callback under its generated name (q: the instance), held by registrations.
package c2;

public final class G_2 {
    public static final G_2 q = new G_2();
}
