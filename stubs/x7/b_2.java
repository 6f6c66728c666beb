// Stand-in for the consent SDK (R8 names): the consent information; a() answers whether ads may be requested.
package x7;

public interface b_2 {
    boolean a();
}
