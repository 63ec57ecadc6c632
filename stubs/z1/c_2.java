// Stand-in for datatransport's SynchronizationGuard (generated name z1.c_2).
package z1;

public interface c_2 {
}
