// Stand-in for datatransport's TransportImpl: a transport bound to one context.
package app.metrics.transport;

public class TransportImpl {
    public final TransportContext transportContext;

    public TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}
