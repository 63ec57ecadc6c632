// Stand-in for com.google.firebase.FirebaseApp (generated name M3.g_2): c() the default app, b(Class) its
// component of that class, made once.
package M3;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static g_2 instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized g_2 c() {
        // The default app is made on first call here, where FirebaseApp.getInstance throws until
        // the app is initialized.
        if (instance == null) instance = new g_2();
        return instance;
    }

    public synchronized Object b(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
