package app.tunnel.udp;

import com.belnono.tunnel.service.UDPService;

import java.io.IOException;

import app.tunnel.control.UdpServiceHolder;

/** Tun → server: frames a packet and sends it to the server, counting it as sent. */
public class UdpChannel {
    public interface Listener {
    }

    public final UdpServiceHolder holder;

    public UdpChannel(UdpServiceHolder holder) {
        this.holder = holder;
    }

    public void send(byte[] packet, int length) throws IOException {
        UDPService service = holder.service;
        try {
            service.connector.send(service.protocolHandler.frame(packet, length));
            service.stats.addSent(length);
        } catch (IOException e) {
            if (!service.connector.isOpen())
                throw e;
            // a lost datagram, as UDP allows
        }
    }
}
