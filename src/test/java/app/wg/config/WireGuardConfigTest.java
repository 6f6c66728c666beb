/*
 * Tests the parsers behind tunnel configuration values. InetNetwork takes an address with an
 * optional prefix, InetEndpoint takes a host and a port, and Key takes Base64 text. Each test
 * checks a valid case field by field, then loops over malformed strings that must each throw. Each
 * malformed string is passed as the assertion message, so a failure names the input.
 */
package app.wg.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.Inet6Address;

import app.wg.crypto.Key;
import app.wg.crypto.KeyFormatException;

/** What TunnelConfigTask's values must be: numeric networks with a fitting prefix, endpoints, 32-byte keys. */
@RunWith(RobolectricTestRunner.class)
public class WireGuardConfigTest {

    @Test
    public void networksNeedANumericAddressAndAPrefixThatFitsIt() {
        InetNetwork v4 = InetNetwork.parse("192.0.2.7/24");
        assertEquals("192.0.2.7", v4.address.getHostAddress());
        assertEquals(24, v4.mask);
        // With no prefix, the mask is the full address width: 128 for IPv6, and 32 for IPv4 as
        // checked below.
        InetNetwork v6 = InetNetwork.parse("2001:db8::2");
        assertTrue(v6.address instanceof Inet6Address);
        assertEquals(128, v6.mask);
        assertEquals(32, InetNetwork.parse("192.0.2.7").mask);
        // Rejected inputs: prefixes above 32 or 128, a negative prefix, an empty prefix, an octet
        // over 255, a host name and the empty string.
        for (String bad : new String[]{"192.0.2.7/33", "2001:db8::/129", "192.0.2.7/-1", "192.0.2.7/", "192.0.2.256/24",
                "vpn.example.com/24", ""})
            assertThrows(bad, IllegalArgumentException.class, () -> InetNetwork.parse(bad));
    }

    @Test
    public void endpointsTakeIPv6OnlyInBrackets() {
        // The brackets are not part of the parsed host.
        InetEndpoint v6 = InetEndpoint.parse("[2001:db8::1]:51820");
        assertEquals("2001:db8::1", v6.host);
        assertEquals(51820, v6.port);
        assertEquals("vpn.example.com", InetEndpoint.parse("vpn.example.com:443").host);
        // Rejected inputs: unbracketed IPv6, an invalid bracketed address, a name in brackets,
        // port 65536 past the 16-bit range, a missing port and a missing host.
        for (String bad : new String[]{"2001:db8::1:51820", "[2001:db8::zz]:51820", "[vpn.example.com]:1",
                "vpn.example.com:65536", "vpn.example.com", ":51820"})
            assertThrows(bad, IllegalArgumentException.class, () -> InetEndpoint.parse(bad));
    }

    @Test
    public void keysAre32BytesOfBase64() throws Exception {
        assertEquals(32, Key.fromBase64("AQIDBAUGBwgJCgsMDQ4PEBESExQVFhcYGRobHB0eHyA=").bytes.length);
        // Each string must fail with KeyFormatException rather than yield a key of another size,
        // and so must the empty string.
        for (String bad : new String[]{"AQIDBAUGBwgJCgsMDQ4PEBESExQVFhcYGRobHB0eHw==",
                "AQIDBAUGBwgJCgsMDQ4PEBESExQVFhcYGRobHB0eHyAh", "AQIDBAUGBwgJCgsMDQ4PEBESExQVFhcYGRobHB0eHy*=", ""})
            assertThrows(bad, KeyFormatException.class, () -> Key.fromBase64(bad));
    }
}
