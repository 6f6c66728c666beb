// Stand-in for kotlin.coroutines.Continuation (R8 name): getContext, and g is resumeWith.
package ic;

public interface d_2<T> {
    f_2 getContext();

    void g(Object result);
}
