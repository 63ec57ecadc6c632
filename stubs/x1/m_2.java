// Stand-in for datatransport's WorkScheduler (generated name x1.m_2).
package x1;

public interface m_2 {
}
