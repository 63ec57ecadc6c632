// Stand-in for a Play services/Kotlin helper class (generated name Ff): string concat and the uninitialized-property error.
package com.google.android.gms.internal.ads;

public final class Ff {
    private Ff() {}

    public static String z(String text, int value) {
        return text + value;
    }

    /** Kotlin's throwUninitializedPropertyAccessException. */
    public static void H(Object name) {
        // Throws IllegalStateException, where Kotlin throws UninitializedPropertyAccessException.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
