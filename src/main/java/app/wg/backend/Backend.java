package app.wg.backend;

/** A WireGuard backend: what brings tunnels up and down (GoBackend). */
public interface Backend {
}
