// Stand-in for Firebase Lazy (generated name T3.o_2): makes its value once, on first get().
package T3;

import java.util.function.Supplier;

public final class o_2 {
    private final Supplier supplier;
    private Object value;

    public o_2(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) value = supplier.get();
        return value;
    }
}
