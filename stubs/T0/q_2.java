// Stand-in for androidx.work WorkSpec.WorkInfoPojo (generated name T0.q_2): a_3 id, b state, c output, d run
// attempts, e generation, f tags, g progress list.
package T0;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public String a_3;
    public Object b, c, d, e, f;
    public List g = new ArrayList();
}
