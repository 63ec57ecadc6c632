/*
 * Operation base whose subclasses must accept a delivered result object of any type.
 */
package app.io;

public abstract class ResultOperation extends FileOperation {

    public abstract void deliver(Object data);
}
