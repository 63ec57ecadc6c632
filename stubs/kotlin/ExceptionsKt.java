// Stand-in for kotlin.ExceptionsKt: addSuppressed attaches a second failure to the first.
package kotlin;

public final class ExceptionsKt {
    private ExceptionsKt() {}

    public static void addSuppressed(Throwable main, Throwable other) {
        if (main != other && other != null) main.addSuppressed(other);
    }
}
