// Stand-in for datatransport's ClientMetrics: dropped events per log source.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.Map;

public class ClientMetrics {
    public final Map dropped;

    public ClientMetrics(Map dropped) {
        this.dropped = dropped;
    }
}
