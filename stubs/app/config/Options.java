// Stand-in for a library's options base class, which BaseOptions extends.
package app.config;

public abstract class Options {
    protected Options(Object source) {
    }
}
