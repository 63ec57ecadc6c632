// Stand-in for Play services Continuation under its generated name: turns a finished task into a value.
package A2;

public interface a_2 {
    Object i(i_2 task) throws Exception;
}
