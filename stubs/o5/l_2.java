// Stand-in for a library delegate interface (generated name o5.l_2) that ActionHandler forwards to.
package o5;

public interface l_2 {
    Object a(Object arg, c_2 state);

    int d(Object left, Object right);

    m_2 o();

    Object q(Object key, c_2 state);

    Object v(Object key, Object arg, c_2 state);
}
