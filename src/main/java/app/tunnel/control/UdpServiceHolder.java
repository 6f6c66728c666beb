/*
 * Adapts a UDP service to the channel listener interface by holding it; it declares no methods of
 * its own.
 */
package app.tunnel.control;

import com.belnono.tunnel.service.UDPService;

import app.tunnel.udp.UdpChannel;

public class UdpServiceHolder implements UdpChannel.Listener {
    public final UDPService service;

    public UdpServiceHolder(UDPService service) {
        this.service = service;
    }

}
