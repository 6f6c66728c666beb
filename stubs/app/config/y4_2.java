// Stand-in (R8 name) for the listener type of NetworkUtils.listener.
package app.config;

public interface y4_2 {
}
