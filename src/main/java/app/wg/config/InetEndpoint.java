package app.wg.config;

/** A server's host and port, as in vpn.example.com:51820, 192.0.2.1:51820 or [2001:db8::1]:51820. */
public final class InetEndpoint {
    public final String host;
    public final int port;

    public InetEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static InetEndpoint parse(String endpoint) {
        int colon = endpoint.lastIndexOf(':');
        String host = colon < 0 ? "" : endpoint.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]") && host.contains(":")) {
            host = host.substring(1, host.length() - 1);
            InetNetwork.parseAddress(host);
        } else if (host.contains(":") || host.contains("[") || host.contains("]"))
            throw new IllegalArgumentException("An IPv6 endpoint needs brackets: " + endpoint);
        int port = Integer.parseInt(endpoint.substring(colon + 1));
        if (host.isEmpty() || port < 0 || port > 65535)
            throw new IllegalArgumentException("Bad endpoint: " + endpoint);
        return new InetEndpoint(host, port);
    }
}
