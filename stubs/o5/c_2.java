// Stand-in for a library flag set (generated name o5.c_2): f flags, k changed bits, h pending; j(flags) sets them, c() copies.
package o5;

public class c_2 {
    public int f, k;
    public boolean h;

    public void j(int flags) {
        k = flags ^ f;
        f = flags;
        h = false;
    }

    public c_2 c() {
        c_2 copy = new c_2();
        copy.f = f;
        return copy;
    }
}
