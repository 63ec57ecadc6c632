// Stand-in for Play services SuccessContinuation under its generated name.
package A2;

import tasks.Task;

public interface h_2 {
    Task m(Object result) throws Exception;
}
