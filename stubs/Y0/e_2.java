// Stand-in for Play services' ApiExceptionMapper (generated name Y0.e_2), handed to GoogleApi settings.
package Y0;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
