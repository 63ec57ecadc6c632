// Stand-in for Play services RegistrationMethods.Builder under its generated name: a method key, b auto-resolve,
// c the register call, d the unregister call, e the no-op callback, f the listener holder, g the features.
package E;

public final class G_2 {
    public int a;
    public boolean b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
