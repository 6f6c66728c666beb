/*
 * Checks the shared rules the tunnels rest on: the static status hub, which keeps the last state
 * and turns cumulative byte totals into deltas for listeners, the traffic monitor's per-second
 * samples, the mapping from notification type to state text, and the OpenVPN config parser with
 * the netmask-to-prefix helper. The hub keeps its state and listeners in static fields, so each
 * test begins with TestSupport.reset().
 */
package vpnstatus;

import static org.junit.Assert.*;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.service.VPNService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.TrafficMonitor;
import app.vpn.BaseVpnService;
import helpers.ConfigBuilder;
import profile.ConfigData;

/** The rules the tunnels rest on: the status hub, traffic samples, the state texts, the OpenVPN config parser. */
@RunWith(RobolectricTestRunner.class)
public class HubAndProfileRulesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void hubKeepsLastStateForReplayAndTellsTrafficDeltas() {
        List<String> states = new ArrayList<>();
        // No listener is set yet, but the hub still records the state; CONNECTED is the type that
        // makes isActive() true.
        NotificationHelper.updateState("CONNECTED", "up", R.string.da, NotificationType.CONNECTED);
        assertTrue(NotificationHelper.isActive());
        // The first argument lands in lastMessage and the second in lastState, so the joined text
        // reads "CONNECTED up" followed by the resource id.
        assertEquals("CONNECTED up " + R.string.da, NotificationHelper.lastMessage + " "
                + NotificationHelper.lastState + " " + NotificationHelper.lastResId);
        // Assigned after the CONNECTED update, and the expected list has no CONNECTED entry, so
        // setting stateListener directly replays nothing.
        NotificationHelper.stateListener = new NotificationHelper.StateCallback() {
            public void onStateChanged(String title, String text, int resId, NotificationType type, android.content.Intent i) {
                states.add(type + " " + text);
            }

            public void onMessage(String message) {
                states.add(message);
            }
        };
        NotificationHelper.addMessage("log line");
        NotificationHelper.updateState("WAITING", "w", R.string.db, NotificationType.WAITING);
        // A WAITING update turns isActive() off again.
        assertFalse(NotificationHelper.isActive());
        assertEquals(List.of("log line", "WAITING w"), states);

        List<String> traffic = new ArrayList<>();
        NotificationHelper.updateByteCount(100, 40);
        // Adding the listener replays the last totals with zero deltas (100,40,0,0); the next
        // update then reports 150-100=50 in and 100-40=60 out.
        NotificationHelper.addTrafficListener((in, out, dIn, dOut) -> traffic.add(in + "," + out + "," + dIn + "," + dOut));
        NotificationHelper.updateByteCount(150, 100);
        assertEquals(List.of("100,40,0,0", "150,100,50,60"), traffic);
    }

    @Test
    public void trafficGoesToANewSampleOncePerElapsedSecond() {
        TrafficMonitor.SpeedTracker tracker = new TrafficMonitor().getStats();
        tracker.addSent(5);
        // The second addSent comes one simulated second later, so it opens a new sample instead of
        // adding to the first; getSent still totals 5+7=12.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tracker.addSent(7);
        int last = tracker.longSamples.size() - 1;
        assertEquals(7, tracker.longSamples.get(last).sent);
        assertEquals(5, tracker.longSamples.get(last - 1).sent);
        assertEquals(12, tracker.getSent());
    }

    @Test
    public void stateTextIsConnectedOnlyForConnectedAndNotConnectedAtOrdinalNine() {
        // The service is built but never created, and getStateText only needs getString from it.
        VPNService service = Robolectric.buildService(VPNService.class).get();
        for (NotificationType type : NotificationType.values()) {
            // CONNECTED maps to da, DISCONNECTED to ed, and every other type to db.
            int id = type == NotificationType.CONNECTED ? R.string.da
                    : type == NotificationType.DISCONNECTED ? R.string.ed : R.string.db;
            assertEquals(type.name(), service.getString(id), service.getStateText(type));
            // getStateText also sets the static isConnected, so the flag follows the last type
            // asked about.
            assertEquals(type == NotificationType.CONNECTED, VPNService.isConnected);
        }
    }

    @Test
    public void configBuilderReadsDirectivesAndInlineBlocks() throws IOException {
        ConfigBuilder builder = new ConfigBuilder();
        // Lines starting with # or ; are skipped, and the later port directive overrides the 443
        // from remote.
        builder.parseConfig(new StringReader("# comment\n; comment\nclient\nremote vpn.example 443 tcp\nport 8443\n"
                + "<ca>\nCA1\nCA2\n</ca>\n<cert>\nC\n</cert>\n<key>\nK\n</key>\n<tls-auth>\nT\n</tls-auth>\n"
                + "route 10.0.0.0 255.0.0.0\nroute 10.1.1.1\nredirect-gateway def1\n"
                + "dhcp-option DNS 10.8.0.1\ndhcp-option DOMAIN lan\n"));
        ConfigData profile = builder.buildProfile();
        assertEquals("vpn.example:8443/tcp", profile.remoteHost + ":" + profile.remotePort + "/" + profile.protocol);
        assertEquals("CA1\nCA2\n|C\n|K\n", profile.ca + "|" + profile.cert + "|" + profile.key);
        assertEquals(List.of("10.0.0.0 255.0.0.0", "10.1.1.1 255.255.255.255", "0.0.0.0 0.0.0.0"), profile.routes);
        assertEquals(List.of("10.8.0.1"), profile.dnsServers);
        // Directives the parser doesn't map to fields, the tls-auth block among them, are kept
        // verbatim in customConfig.
        assertEquals("client\n<tls-auth>\nT\n</tls-auth>\ndhcp-option DOMAIN lan\n", profile.customConfig);
        // the netmasks it keeps become the interface's prefix lengths
        assertEquals(8, BaseVpnService.prefixLength("255.0.0.0"));
        assertEquals(0, BaseVpnService.prefixLength("0.0.0.0"));
        // An inline block that never reaches its closing tag fails with IOException.
        assertThrows(IOException.class, () -> new ConfigBuilder().parseConfig(new StringReader("<ca>\nCA\n")));
    }
}
