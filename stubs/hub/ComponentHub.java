// Stand-in for Firebase's default app component container: one instance per class.
package hub;

import java.util.HashMap;
import java.util.Map;

import sessions.SessionGenerator;

public class ComponentHub {
    private static final ComponentHub INSTANCE = new ComponentHub();
    private final Map<Class, Object> components = new HashMap<>();

    private ComponentHub() {
        // Only SessionGenerator is registered here, so get() gives null for any other class.
        components.put(SessionGenerator.class, new SessionGenerator());
    }

    public static ComponentHub getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class type) {
        return components.get(type);
    }
}
