// Stand-in (R8 name) for an ads SDK callback interface: e(Object) acts on the object handed to it.
package app.ads.render;

public interface kj0 {
    void e(Object target);
}
