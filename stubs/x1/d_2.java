// Stand-in for datatransport's WorkScheduler.schedule under its generated name.
package x1;

public interface d_2 {
    void a(Object transportContext, int attempt, boolean force);
}
