// Stand-in for Play services Feature under its generated name.
package a2;

public final class d_2 {
}
