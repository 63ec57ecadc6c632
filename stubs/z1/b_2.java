// Stand-in for datatransport's SynchronizationGuard.CriticalSection under its generated name.
package z1;

public interface b_2 {
    Object execute();
}
