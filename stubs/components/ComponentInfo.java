// Stand-in for Firebase Component: name, provided interfaces, dependencies, kind, factory and published events.
package components;

import java.util.Set;

/**
 * The sets are stored exactly as passed. Firebase's Component wraps them as unmodifiable sets and
 * is built through its builder.
 */
public class ComponentInfo {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishers;

    public ComponentInfo(String name, Set interfaces, Set dependencies, int instantiation, int type, Object factory, Set publishers) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishers = publishers;
    }
}
