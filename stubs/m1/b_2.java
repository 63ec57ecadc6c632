// Stand-in for one permission result of the runtime-permission helper (generated name m1.b_2): a the permission,
// c granted, b denied for good (no rationale may be shown).
package m1;

public final class b_2 {
    public final String a;
    public final boolean c;
    public final boolean b;

    public b_2(String permission, boolean granted, boolean blocked) {
        a = permission;
        c = granted;
        b = blocked;
    }
}
