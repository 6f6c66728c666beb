package app.wg.config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wg.crypto.KeyPair;

/** The [Interface] section: the device's addresses, key pair and DNS servers. */
public final class Interface {
    public final List<InetNetwork> addresses;
    public final KeyPair keyPair;
    public final List<InetAddress> dnsServers;

    public Interface(Builder builder) {
        addresses = Collections.unmodifiableList(new ArrayList<>(builder.addresses));
        keyPair = builder.keyPair;
        dnsServers = Collections.unmodifiableList(new ArrayList<>(builder.dnsServers));
    }

    public static final class Builder {
        public final List<InetNetwork> addresses = new ArrayList<>();
        public KeyPair keyPair;
        public final List<InetAddress> dnsServers = new ArrayList<>();

        public Interface build() throws BadConfigException {
            if (keyPair == null)
                throw new BadConfigException(BadConfigException.Section.INTERFACE, BadConfigException.Location.PRIVATE_KEY, BadConfigException.MISSING_ATTRIBUTE, null);
            return new Interface(this);
        }
    }
}
