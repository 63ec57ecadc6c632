// Stand-in for a library singleton (generated name e5.a_2) that ActionHandler kind 17 takes as target.
package e5;

public final class a_2 {
    public static final a_2 e = new a_2();
}
