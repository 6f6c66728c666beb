// Stand-in for kotlin.coroutines.EmptyCoroutineContext (R8 name): q, holding no elements.
package ic;

public final class g_2 implements f_2 {
    public static final g_2 q = new g_2();

    @Override
    public <E> E a(Object key) {
        return null;
    }
}
