package udp;

import java.io.FileOutputStream;
import java.io.IOException;

import app.tunnel.udp.UdpForwarder;

/** Server → tun: writes the packets the forwarder takes from the server into the interface. */
public class WriteThread extends Thread {
    public final FileOutputStream tun;
    public final UdpForwarder forwarder;

    public WriteThread(FileOutputStream tun, UdpForwarder forwarder) {
        this.tun = tun;
        this.forwarder = forwarder;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1 << 16];
        try {
            while (!isInterrupted())
                forwarder.forward(buffer, tun);
        } catch (IOException e) {
            // the socket or the interface closed
        }
    }
}
