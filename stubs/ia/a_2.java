// Stand-in (R8 name) for the VPN library's check that a certificate setting holds inline PEM text rather than a path.
package ia;

public final class a_2 {
    public static boolean l(String source) {
        return source != null && source.contains("-----BEGIN");
    }
}
