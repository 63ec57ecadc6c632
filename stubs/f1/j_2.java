// Stand-in for a permission library's report (the results of one permission request) under its generated name.
package f1;

import java.util.List;

public final class j_2 {
    public final List results;

    public j_2(List results) {
        this.results = results;
    }
}
