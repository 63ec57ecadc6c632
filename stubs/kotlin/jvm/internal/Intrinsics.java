// Stand-in for kotlin.jvm.internal.Intrinsics: the failure of a lateinit property read before it is set.
package kotlin.jvm.internal;

public final class Intrinsics {
    private Intrinsics() {}

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Kotlin throws UninitializedPropertyAccessException, while this throws a plain
        // IllegalStateException with the same message.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
