// Stand-in for the sign-in API key holder under its generated name: a is the API (a T0.v_2 builder).
package W1;

public final class b_2 {
    public static final T0.v_2 a = new T0.v_2();
}
