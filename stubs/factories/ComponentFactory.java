// Stand-in for Firebase's ComponentMonitor factory: wraps a named component's own factory.
package factories;

import components.ComponentInfo;

public class ComponentFactory {
    public final int kind;
    public final ComponentInfo component;
    public final String name;

    public ComponentFactory(int kind, ComponentInfo component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
