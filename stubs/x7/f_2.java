// Stand-in for the consent SDK (R8 names): the listener handed a loaded consent form.
package x7;

public interface f_2 {
    void a(a_2 form);
}
