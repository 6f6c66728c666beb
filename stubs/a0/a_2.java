// Stand-in for kotlin.ResultKt (R8 name): c(exception) is createFailure, a failed result.
package a0;

public final class a_2 {
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object c(Throwable exception) {
        return new Failure(exception);
    }
}
