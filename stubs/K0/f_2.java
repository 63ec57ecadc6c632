// Stand-in for androidx.work.Data under the generated name K0.f_2 (c is Data.EMPTY's twin: no values).
package K0;

import java.util.Collections;

public final class f_2 extends androidx.work.Data {
    public static final f_2 c = new f_2();

    private f_2() {
        super(Collections.emptyMap());
    }
}
