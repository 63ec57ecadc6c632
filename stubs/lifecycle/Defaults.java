// Stand-in for Material's DynamicColorsOptions: the options that ActivityCallbacks applies.
package lifecycle;

public final class Defaults {
    public final Object precondition;

    public Defaults(Object precondition) {
        this.precondition = precondition;
    }
}
