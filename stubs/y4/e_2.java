// Stand-in for a Firebase platform callback interface (generated name y4.e_2) the registrar dispatcher implements.
package y4;

public interface e_2 {
}
