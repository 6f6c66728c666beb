// Stand-in for a library's options marker interface, which BaseOptions implements.
package app.config;

public interface OptionsProvider {
}
