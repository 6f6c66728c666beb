// Stand-in for Play Core TaskCompletionSource (R8 names): a is its task; e sets the result, d the failure.
package l6;

public class j<T> {
    public final i_2<T> a = new i_2<>();

    public boolean e(T result) {
        return a.complete(result, null);
    }

    public boolean d(Exception error) {
        return a.complete(null, error);
    }
}
