// Stand-in for kotlin.ResultKt (createFailure / throwOnFailure).
package kotlin;

import kotlin.Result.Failure;

public final class ResultKt {
    private ResultKt() {}

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Throwable t = ((Failure) result).exception;
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            // Kotlin rethrows the exception itself, but here a checked exception is wrapped in
            // RuntimeException.
            throw new RuntimeException(t);
        }
    }
}
