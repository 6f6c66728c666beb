/*
 * Brings up the UDP tunnel on its own thread: run reads the server host and port from AppPrefs,
 * and connect establishes the VPN interface, opens the protected socket, then starts one thread
 * from the interface to the socket and one back. connect blocks on both threads, so this thread
 * lives as long as the tunnel. establish is shared with V2RayService. The socket is closed on
 * every exit, and failures post an ERROR state.
 */
package tunnel;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.service.UDPService;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;

import app.core.AppPrefs;
import app.tunnel.control.UdpServiceHolder;
import app.tunnel.control.UdpServiceRef;
import app.tunnel.udp.UdpChannel;
import app.tunnel.udp.UdpForwarder;
import strings.StringDecoder;
import udp.Protocol;
import udp.ReadThread;
import udp.WriteThread;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** Brings the UDP tunnel up: the VPN interface, the socket to the server and the two threads between them. */
public class TunnelThread extends Thread {
    public final VpnService vpn;
    public final UDPService service;

    public TunnelThread(VpnService vpn, UDPService service) {
        this.vpn = vpn;
        this.service = service;
    }

    // The VPN interface: one private address, every IPv4 route, a public DNS server.
    public static ParcelFileDescriptor establish(VpnService vpn) throws IOException {
        ParcelFileDescriptor tun = vpn.new Builder()
                .setSession(vpn.getString(R.string.az))
                .setMtu(1500)
                .addAddress(InetAddress.getByName("10.0.0.2"), 32)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .addDnsServer(InetAddress.getByName("8.8.8.8"))
                .establish();
        // Builder.establish returns null when the app is not prepared as the VPN; that becomes an
        // IOException here.
        if (tun == null)
            throw new IOException("The VPN interface was not established");
        return tun;
    }

    @Override
    public void run() {
        try {
            AppPrefs prefs = AppPrefs.getInstance(vpn);
            connect(prefs.getServerHost(), prefs.getPort());
        } catch (RuntimeException e) {
            // the stored server can't be read
            NotificationHelper.updateState(StringDecoder.decode("", ""), e.toString(), R.string.az, NotificationType.ERROR);
        }
    }

    public void connect(String host, int port) {
        try {
            // Stored on the service first so the failure catch below can close it.
            service.tunInterface = establish(vpn);
            service.connector.open(vpn, host, port);
            // An existing handler is kept across connects.
            if (service.protocolHandler == null)
                service.protocolHandler = new Protocol.Handler();
            // Both threads share one descriptor: reads take packets routed into the VPN, writes
            // put server packets back.
            FileDescriptor fd = service.tunInterface.getFileDescriptor();
            ReadThread reader = new ReadThread(new FileInputStream(fd), new UdpChannel(new UdpServiceHolder(service)));
            WriteThread writer = new WriteThread(new FileOutputStream(fd), new UdpForwarder(new UdpServiceRef(service)));
            service.readThread = reader;
            service.writeThread = writer;
            reader.start();
            writer.start();
            NotificationHelper.updateState(StringDecoder.decode("", ""), StringDecoder.decode("", ""), R.string.az, NotificationType.CONNECTED);
            // An interrupt ends this wait and lands in the first catch.
            reader.join();
            writer.join();
        } catch (InterruptedException e) {
            // stopVpn: it stops the threads and closes the interface
        } catch (Exception e) {
            try {
                if (service.tunInterface != null)
                    service.tunInterface.close();
            } catch (IOException ignored) {
            }
            NotificationHelper.updateState(StringDecoder.decode("", ""), e.toString(), R.string.az, NotificationType.ERROR);
        } finally {
            // Runs after success, interrupt and failure alike.
            service.connector.close();
        }
    }
}
