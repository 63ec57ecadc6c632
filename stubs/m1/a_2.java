// Stand-in for a permission request of the runtime-permission helper (generated name m1.a_2): a the activity asking,
// c the callback told the results.
package m1;

public class a_2 {
    public android.app.Activity a;
    public h1.i_2 c;
}
