// Stand-in for datatransport's ClientMetrics under its generated name: dropped events per log source.
package v1;

import java.util.Map;

public class a_2 {
    public static final int e = 0;
    public final Map dropped;

    public a_2(Map dropped) {
        this.dropped = dropped;
    }
}
