// Stand-in for kotlinx.coroutines' UndispatchedCoroutine (R8 name): V clears its saved thread context.
package wc;

public class q1_2 {
    public boolean V() {
        return false;
    }
}
