// Stand-in for Play Core OnCompleteListener (R8 names).
package l6;

public interface d_2<T> {
    void d(i_2<T> task);
}
