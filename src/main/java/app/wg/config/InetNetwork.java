package app.wg.config;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/** An address with its prefix length, as in 10.0.0.2/32 or fd00::2/128. */
public final class InetNetwork {
    public final InetAddress address;
    public final int mask;

    public InetNetwork(InetAddress address, int mask) {
        this.address = address;
        this.mask = mask;
    }

    public static InetNetwork parse(String network) {
        int slash = network.indexOf('/');
        InetAddress address = parseAddress(slash < 0 ? network : network.substring(0, slash));
        int max = address instanceof Inet4Address ? 32 : 128;
        int mask = slash < 0 ? max : Integer.parseInt(network.substring(slash + 1));
        if (mask < 0 || mask > max)
            throw new IllegalArgumentException("Bad prefix length: " + network);
        return new InetNetwork(address, mask);
    }

    // A numeric IPv4 or IPv6 address, never a name to look up.
    public static InetAddress parseAddress(String text) {
        try {
            if (text.matches("[0-9a-fA-F.]*:[0-9a-fA-F:.]*"))
                return InetAddress.getByName(text);
            if (text.matches("(\\d{1,3}\\.){3}\\d{1,3}")) {
                String[] parts = text.split("\\.");
                byte[] bytes = new byte[4];
                boolean valid = true;
                for (int i = 0; i < 4; i++) {
                    int part = Integer.parseInt(parts[i]);
                    valid &= part <= 255;
                    bytes[i] = (byte) part;
                }
                if (valid)
                    return InetAddress.getByAddress(bytes);
            }
        } catch (UnknownHostException ignored) {
        }
        throw new IllegalArgumentException("Not a numeric address: " + text);
    }
}
