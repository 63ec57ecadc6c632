// Stand-in for Firebase ConfigUpdateListener (generated name z4.a_2).
package z4;

public interface a_2 {
    void b();

    void a(e_2 error);
}
