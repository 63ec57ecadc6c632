// Stand-in for Gson's TypeToken: holds a full generic type.
package reflect;

import java.lang.reflect.Type;

public class TypeHolder<T> {
    public final Type type;

    /**
     * Keeps the type as passed, while Gson's TypeToken canonicalizes it and also keeps its raw
     * class.
     */
    public TypeHolder(Type type) {
        this.type = type;
    }
}
