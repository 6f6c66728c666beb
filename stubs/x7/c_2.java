// Stand-in for the consent SDK (R8 names): the consent request parameters and their builder
// (a: the user is tagged under the age of consent).
package x7;

public class c_2 {
    public final boolean a;

    public c_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
