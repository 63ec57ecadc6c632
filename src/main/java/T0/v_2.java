package T0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * Serves two roles. With an owner (a k0.Y_2 view-model store owner, or any source object kept in
 * w) k(Class) returns the view model of that class kept for the owner, made on first use with the
 * Application when its constructor takes one. Without one it is a named value in a chain: v the
 * name, w the value, x the next holder. As a transport-context builder (H name, w extras, I priority) d() builds it.
 */
public final class v_2 {
    public Object v;
    public Object w;
    public Object x;

    public v_2() {}

    public v_2(Object owner) { this.w = owner; }

    public v_2 H(String backendName) { v = backendName; return this; }

    public v_2 I(Object priority) { x = priority; return this; }

    /** The built transport context: this holder, with name v, extras w, priority x. */
    public v_2 d() { return this; }

    public Object k(Class modelClass) {
        Map<String, Object> store = ((k0.Y_2) w).getViewModelStore();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getName();
        synchronized (store) {
            Object model = store.get(key);
            if (!modelClass.isInstance(model)) {
                model = create(modelClass);
                store.put(key, model);
            }
            return model;
        }
    }

    private Object create(Class modelClass) {
        try {
            Application app = w instanceof Activity ? ((Activity) w).getApplication()
                    : w instanceof Context ? (Application) ((Context) w).getApplicationContext() : null;
            try {
                return modelClass.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
