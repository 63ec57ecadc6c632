/*
 * The producer side of a task: setResult takes any value, and setException takes the failure
 * cause.
 */
package app.net;

/** The producer side of a task: it is completed with a value or an exception. */
public interface TaskListener {
    void setResult(Object result);

    void setException(Exception e);
}
