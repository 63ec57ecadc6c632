// Stand-in for kotlin.jvm.internal.Lambda: a function object that knows its arity.
package i6;

public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
