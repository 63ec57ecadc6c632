// Stand-in for Play services Continuation under its generated name: turns a finished task into a value.
package A2;

import tasks.Task;

public interface a_2 {
    Object i(Task task) throws Exception;
}
