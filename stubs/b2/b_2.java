// Stand-in for Play services Api.ApiOptions.NoOptions under its generated name (e: the instance).
package b2;

public final class b_2 implements a_2 {
    public static final b_2 e = new b_2();
}
