// Stand-in for the constraint solver's SolverVariable (generated name v.h_2).
package v;

public class h_2 {
}
