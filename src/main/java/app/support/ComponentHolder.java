/*
 * Immutable holder that carries one Component reference in a final field.
 */
package app.support;

public final class ComponentHolder {

    public final Component target;

    public ComponentHolder(Component target) {
        this.target = target;
    }
}
