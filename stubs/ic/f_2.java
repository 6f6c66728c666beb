// Stand-in for kotlin.coroutines.CoroutineContext (R8 name): a(key) is get(key).
package ic;

public interface f_2 {
    <E> E a(Object key);
}
