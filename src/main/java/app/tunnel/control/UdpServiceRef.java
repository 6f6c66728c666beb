/*
 * Adapts a UDP service to the forwarder callback interface by holding it; it declares no methods
 * of its own.
 */
package app.tunnel.control;

import com.belnono.tunnel.service.UDPService;

import app.tunnel.udp.UdpForwarder;

public class UdpServiceRef implements UdpForwarder.Callback {
    public final UDPService service;

    public UdpServiceRef(UDPService service) {
        this.service = service;
    }

}
