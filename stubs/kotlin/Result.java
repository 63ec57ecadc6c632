// Stand-in for kotlin.Result: only its Failure, a failed result holding its exception.
package kotlin;

public final class Result {
    private Result() {}

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }
    }
}
