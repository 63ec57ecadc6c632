// Stand-in for Play services Api.Client (generated name d2.j_2).
package d2;

public interface j_2 {
}
