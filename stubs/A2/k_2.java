// Stand-in for Play services TaskExecutors under its generated name: a runs on the main thread.
package A2;

public final class k_2 {
    public static final i2.a_2 a = new i2.a_2();
}
