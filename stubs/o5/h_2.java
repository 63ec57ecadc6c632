// Stand-in for a library exception (generated name o5.h_2): a flag that the requested state does not allow.
package o5;

public class h_2 extends RuntimeException {
    public h_2(int flag, c_2 state, Object owner) {
        super("flag " + flag + " not allowed for " + owner);
    }
}
