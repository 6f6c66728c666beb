package udp;

import java.io.FileInputStream;
import java.io.IOException;

import app.tunnel.udp.UdpChannel;

/** Tun → server: reads the packets routed into the interface and hands them to the channel. */
public class ReadThread extends Thread {
    public final FileInputStream tun;
    public final UdpChannel channel;

    public ReadThread(FileInputStream tun, UdpChannel channel) {
        this.tun = tun;
        this.channel = channel;
    }

    @Override
    public void run() {
        byte[] packet = new byte[1 << 16];
        try {
            while (!isInterrupted()) {
                int length = tun.read(packet);
                if (length > 0)
                    channel.send(packet, length);
                else
                    Thread.sleep(20); // the interface is non-blocking: nothing to read yet
            }
        } catch (IOException | InterruptedException e) {
            // the interface or the socket closed, or the tunnel stopped
        }
    }
}
