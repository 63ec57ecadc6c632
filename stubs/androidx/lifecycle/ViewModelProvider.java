// Stand-in for androidx.lifecycle.ViewModelProvider: gives an owner (a ViewModelStoreOwner) its view model of a
// class, the one kept in the owner's store or a new one built with the application when it takes one.
package androidx.lifecycle;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class ViewModelProvider {
    /** Makes the view model of a class. */
    public interface Factory {
        ViewModel create(Class cls);
    }

    public final Object owner;

    public ViewModelProvider(Object owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(Class<T> modelClass) {
        Map<String, Object> store = ((ViewModelStoreOwner) owner).getViewModelStore();
        String key = modelClass.getName();
        Object model = store.get(key);
        if (model == null) {
            try {
                // Runs only when no model is stored yet. The owner must then be a Context as well,
                // or the cast throws, while androidx needs only a ViewModelStoreOwner.
                Application app = (Application) ((Context) owner).getApplicationContext();
                try {
                    model = modelClass.getConstructor(Application.class).newInstance(app);
                } catch (NoSuchMethodException e) {
                    model = modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + key, e);
            }
            store.put(key, model);
        }
        return (T) model;
    }
}
