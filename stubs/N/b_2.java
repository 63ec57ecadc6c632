// Stand-in for a comparator lambda class (generated name N.b_2): kind 1 compares Doubles.
package N;

import java.util.Comparator;

public final class b_2 implements Comparator<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
