// Stand-in for a library type (generated name o5.m_2) that o5.l_2.o() returns.
package o5;

public interface m_2 {
}
