/*
 * A mutable node with public fields and no behaviour; holders link through next.
 */
package util;

/** One named value in a chain of them (a to-string helper's entries): name, value and the next holder. */
public final class ValueHolder {
    public String name;
    public Object value;
    public ValueHolder next;
}
