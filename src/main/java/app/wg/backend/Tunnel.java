package app.wg.backend;

/** A tunnel as a backend knows it. */
public interface Tunnel {
    String getName();
}
