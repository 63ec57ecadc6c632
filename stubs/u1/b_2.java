// Stand-in for a dagger Factory (generated name u1.b_2): get() builds the value.
package u1;

public interface b_2 extends W5.a_2 {
}
