// Stand-in (R8 name) for an ads SDK marker interface that AudioHelper implements; it declares nothing it calls.
package app.ads.render;

public interface gy1 {
}
