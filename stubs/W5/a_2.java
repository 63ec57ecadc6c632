// Stand-in for javax.inject.Provider (generated name W5.a_2).
package W5;

public interface a_2 {
    Object get();
}
