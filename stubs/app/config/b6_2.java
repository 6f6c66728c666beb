// Stand-in (R8 name) for a marker interface that AudioHelper implements; it declares nothing the app calls.
package app.config;

public interface b6_2 {
}
