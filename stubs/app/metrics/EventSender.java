// Stand-in for datatransport's event sender: the transport its events go through.
package app.metrics;

import app.metrics.transport.TransportImpl;

public class EventSender {
    public final TransportImpl transport;

    public EventSender(TransportImpl transport) {
        this.transport = transport;
    }
}
