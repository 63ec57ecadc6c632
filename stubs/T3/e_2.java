// Stand-in for Firebase ComponentFactory (generated name T3.e_2): creates a component from its container.
package T3;

public interface e_2 {
    Object a(n.A1_2 container);
}
