// Stand-in for Play Core Tasks (R8 names): already completed tasks.
package l6;

public class l_2 {
    public static <T> i_2<T> d(Exception error) {
        j<T> source = new j<>();
        source.d(error);
        return source.a;
    }

    public static <T> i_2<T> e(T result) {
        j<T> source = new j<>();
        source.e(result);
        return source.a;
    }
}
