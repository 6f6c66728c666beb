// Stand-in (R8 name) for a factory interface: i() makes a new instance.
package app.ads.render;

public interface ty1 {
    Object i();
}
