package app.wg.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.wg.crypto.Key;

/** A [Peer] section: the server's key, where it is and what goes through it. */
public final class Peer {
    public final List<InetNetwork> allowedIps;
    public final Optional<InetEndpoint> endpoint;
    public final Key publicKey;
    public final Optional<Integer> persistentKeepalive;
    public final Optional<Key> preSharedKey;

    public Peer(Builder builder, Void unused) {
        if (builder.publicKey == null)
            throw new IllegalArgumentException("A peer needs a public key");
        allowedIps = Collections.unmodifiableList(new ArrayList<>(builder.allowedIps));
        endpoint = builder.endpoint;
        publicKey = builder.publicKey;
        persistentKeepalive = builder.persistentKeepalive;
        preSharedKey = builder.preSharedKey;
    }

    public static final class Builder {
        public final List<InetNetwork> allowedIps = new ArrayList<>();
        public Optional<InetEndpoint> endpoint = Optional.empty();
        public Key publicKey;
        public Optional<Integer> persistentKeepalive = Optional.empty();
        public Optional<Key> preSharedKey = Optional.empty();
    }
}
