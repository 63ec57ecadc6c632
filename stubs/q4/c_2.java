// Stand-in for Firebase Provider (generated name q4.c_2).
package q4;

public interface c_2 {
    Object get();
}
