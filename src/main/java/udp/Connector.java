/*
 * Holds the UDP socket to the tunnel server: open replaces any earlier socket, protects, connects
 * and times it, while send and receive use whichever socket is current.
 */
package udp;

import android.net.VpnService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/** The UDP socket to the tunnel server, kept out of the VPN. */
public class Connector {
    public volatile DatagramSocket socket;

    public synchronized void open(VpnService vpn, String host, int port) throws IOException {
        // Closing first keeps a second open from leaving the earlier socket open.
        close();
        socket = new DatagramSocket();
        try {
            if (!vpn.protect(socket))
                throw new IOException("Cannot keep the tunnel socket out of the VPN");
            socket.connect(new InetSocketAddress(host, port));
            // receive then throws SocketTimeoutException after 500 ms without data.
            socket.setSoTimeout(500);
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
    }

    public boolean isOpen() {
        // Read once so all three checks see the same socket.
        DatagramSocket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void send(byte[] data) throws IOException {
        socket.send(new DatagramPacket(data, data.length));
    }

    public int receive(byte[] buffer) throws IOException {
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        return packet.getLength();
    }

    public synchronized void close() {
        if (socket != null)
            socket.close();
    }
}
