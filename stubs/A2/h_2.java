// Stand-in for Play services SuccessContinuation under its generated name.
package A2;

public interface h_2 {
    r_2 m(Object result) throws Exception;
}
