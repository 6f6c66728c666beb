package app.tunnel.udp;

import com.belnono.tunnel.service.UDPService;

import java.io.IOException;
import java.io.OutputStream;

import app.tunnel.control.UdpServiceRef;
import udp.Protocol;

/** Server → tun: takes one datagram from the server, unframes it and writes its packet, counting it as received. */
public class UdpForwarder {
    public interface Callback {
    }

    public final UdpServiceRef ref;

    public UdpForwarder(UdpServiceRef ref) {
        this.ref = ref;
    }

    public void forward(byte[] buffer, OutputStream tun) throws IOException {
        UDPService service = ref.service;
        int length;
        try {
            length = service.connector.receive(buffer);
        } catch (IOException e) {
            if (!service.connector.isOpen())
                throw e;
            return; // nothing in time, or the server is unreachable for now
        }
        int size = service.protocolHandler.unframe(buffer, length);
        if (size >= 0) {
            tun.write(buffer, Protocol.HEADER, size);
            service.stats.addReceived(size);
        }
    }
}
