// Stand-in for kotlin.Unit's instance under the generated name X5.l_2 (a is Unit.INSTANCE).
package X5;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {}
}
