// Stand-in for the R8-shared string helper (android.support.v4.media.a_2): a builder starting with s.
package android.support.v4.media;

public class a_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
