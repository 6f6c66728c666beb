package app.wg.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A whole WireGuard config: one interface and its peers. */
public final class Config {
    public final Interface interfaze;
    public final List<Peer> peers;

    public Config(Builder builder, Void unused) {
        if (builder.interfaze == null)
            throw new IllegalArgumentException("An [Interface] section is required");
        interfaze = builder.interfaze;
        peers = Collections.unmodifiableList(new ArrayList<>(builder.peers));
    }

    public static final class Builder {
        public Interface interfaze;
        public final List<Peer> peers = new ArrayList<>();
    }
}
