/*
 * Builds a WireGuard configuration from stored preferences, brings the service's tunnel up with
 * it, and reports the result as a notification. The peer builder gets one allowed network, an
 * endpoint, a public key, an optional keepalive and an optional pre-shared key. The interface
 * builder gets an address, a key pair built from the stored private key, and two DNS servers. Any
 * failure along the way lands in the outer catch, which prints the stack trace and posts an error
 * notification instead of the connected one. A bad key or an out-of-range keepalive is one such
 * failure.
 */
package app.tunnel.control;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.service.WGService;
import com.wireguard.android.backend.GoBackend;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;
import app.core.AppPrefs;
import strings.StringDecoder;
import app.wg.backend.Backend;
import app.wg.backend.Tunnel;
import app.wg.config.BadConfigException;
import app.wg.config.Config;
import app.wg.config.InetEndpoint;
import app.wg.config.InetNetwork;
import app.wg.config.Interface;
import app.wg.config.Peer;
import app.wg.crypto.Key;
import app.wg.crypto.KeyFormatException;
import app.wg.crypto.KeyPair;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TunnelConfigTask implements Runnable {
    public final WGService wgService;
    public final Peer.Builder peerConfig;
    public final Interface.Builder interfaceConfig;

    public TunnelConfigTask(final WGService service, final Peer.Builder peerConfig,
                     final Interface.Builder interfaceConfig) {
        this.wgService = service;
        this.peerConfig = peerConfig;
        this.interfaceConfig = interfaceConfig;
    }

    @Override
    public void run() {
        try {
            // The DNS list is filled here but is only attached to the interface builder further
            // down, after the address and key pair.
            final List<InetAddress> dnsServers = new ArrayList<>();
            dnsServers.add(InetAddress.getByName(StringDecoder.decode("", "")));
            dnsServers.add(InetAddress.getByName(StringDecoder.decode("", "")));
            final InetNetwork allowedIp = InetNetwork.parse(StringDecoder.decode("", ""));
            // Entries are appended to the builder the caller passed in; nothing already in it is
            // replaced.
            peerConfig.allowedIps.add(allowedIp);
            // A missing endpoint preference falls back to an empty string, which is handed to
            // InetEndpoint.parse as is.
            peerConfig.endpoint = Optional.of(InetEndpoint.parse(AppPrefs.prefs.getString(StringDecoder.decode("", ""), "")));
            final String publicKey = AppPrefs.prefs.getString(StringDecoder.decode("", ""), "");
            try {
                // Key format errors are rewrapped as BadConfigException naming the peer section
                // and public key field.
                peerConfig.publicKey = Key.fromBase64(publicKey);
            } catch (final KeyFormatException e) {
                throw new BadConfigException(BadConfigException.Section.PEER, BadConfigException.Location.PUBLIC_KEY, e);
            }
            final int keepalive = AppPrefs.prefs.getInt(StringDecoder.decode("", ""), 0);
            // Only values in the unsigned 16-bit range 0 to 65535 pass; for example, 70000 throws
            // with the value text "70000".
            if (keepalive < 0 || keepalive > 65535) {
                throw new BadConfigException(BadConfigException.Section.PEER, BadConfigException.Location.PERSISTENT_KEEPALIVE, BadConfigException.INVALID_VALUE, String.valueOf(keepalive));
            }
            // Zero means keepalive off and is stored as an empty Optional; 25 becomes
            // Optional.of(25).
            peerConfig.persistentKeepalive = keepalive == 0 ? Optional.empty() : Optional.of(keepalive);
            final String preSharedKey = AppPrefs.prefs.getString(StringDecoder.decode("", ""), "");
            // An empty stored pre-shared key leaves the builder's pre-shared key untouched, so the
            // key is optional.
            if (preSharedKey != null && !preSharedKey.isEmpty()) {
                try {
                    peerConfig.preSharedKey = Optional.of(Key.fromBase64(preSharedKey));
                } catch (final KeyFormatException e) {
                    throw new BadConfigException(BadConfigException.Section.PEER, BadConfigException.Location.PRE_SHARED_KEY, e);
                }
            }

            Backend backend = wgService.tunnelBackend;
            Tunnel tunnel = wgService.tunnel;
            Config.Builder wgConfig = new Config.Builder();
            interfaceConfig.addresses.add(InetNetwork.parse(AppPrefs.prefs.getString(StringDecoder.decode("", ""), "")));
            final String privateKey = AppPrefs.prefs.getString(StringDecoder.decode("", ""), "");
            try {
                // Only the private key is read from preferences; the key pair object is built from
                // it.
                interfaceConfig.keyPair = new KeyPair(Key.fromBase64(privateKey));
            } catch (final KeyFormatException e) {
                throw new BadConfigException(BadConfigException.Section.INTERFACE, BadConfigException.Location.PRIVATE_KEY, e);
            }
            interfaceConfig.dnsServers.addAll(dnsServers);
            // The interface is built before the peer is checked, so an interface error is reported
            // ahead of any peer error.
            wgConfig.interfaze = interfaceConfig.build();
            if (peerConfig.publicKey == null) {
                throw new BadConfigException(BadConfigException.Section.PEER, BadConfigException.Location.PUBLIC_KEY, BadConfigException.MISSING_ATTRIBUTE, null);
            }
            wgConfig.peers.add(new Peer(peerConfig, null));
            if (wgConfig.interfaze == null) {
                throw new IllegalArgumentException("An [Interface] section is required");
            }
            // The cast requires the service's backend to be a GoBackend; any other type throws
            // ClassCastException, which the outer catch turns into an error notification.
            GoBackend goBackend = (GoBackend) backend;
            // The connected notification below is posted only if bringing the tunnel up returns
            // without throwing.
            goBackend.b(tunnel, GoBackend.UP, new Config(wgConfig, null));
            NotificationHelper.updateState(StringDecoder.decode("", ""), StringDecoder.decode("", ""), R.string.az, NotificationType.CONNECTED);
        } catch (final Exception e) {
            e.printStackTrace();
            // The error notification uses the exception's own text as its message.
            NotificationHelper.updateState(NotificationType.ERROR.name(), e.toString(), R.string.ed, NotificationType.ERROR);
        }
    }
}
