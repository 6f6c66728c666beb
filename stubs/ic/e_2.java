// Stand-in for kotlin.coroutines.ContinuationInterceptor (R8 name): s is interceptContinuation, a_2.q its context key.
package ic;

public interface e_2 {
    int i = 0;

    d_2 s(d_2 continuation);

    final class a_2 {
        public static final a_2 q = new a_2();
    }
}
