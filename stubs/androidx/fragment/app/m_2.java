// Stand-in for the R8-shared string helper (androidx.fragment.app.m_2): appends two strings, returns the text.
package androidx.fragment.app;

public class m_2 {
    public static String c(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
