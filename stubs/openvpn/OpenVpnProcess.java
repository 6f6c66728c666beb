// Stand-in for the native OpenVPN process (the openvpn binary and its management link), which can't run here.
// It takes the profile and the tun fd, reports "connected" back at once (no server is contacted) and counts the
// bytes it reads from the tun as sent; nothing is ever received.
package openvpn;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import profile.ConfigData;

public class OpenVpnProcess extends Thread {
    public interface Listener {
        void onConnected();

        void onByteCount(long in, long out);

        void onExit();
    }

    public final ConfigData profile;
    public final FileDescriptor tun;
    public final Listener listener;
    public volatile boolean running = true;
    public long bytesOut;

    public OpenVpnProcess(ConfigData profile, FileDescriptor tun, Listener listener) {
        this.profile = profile;
        this.tun = tun;
        this.listener = listener;
        setDaemon(true);
    }

    @Override
    public void run() {
        // The stream is not closed here: the fd belongs to the service's ParcelFileDescriptor.
        FileInputStream in = new FileInputStream(tun);
        byte[] packet = new byte[32767];
        try {
            listener.onConnected();
            while (running) {
                int n = in.read(packet);
                if (n > 0) {
                    bytesOut += n;
                    listener.onByteCount(0, bytesOut);
                } else {
                    Thread.sleep(100);
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
        if (running) listener.onExit();
    }

    public void stopProcess() {
        running = false;
        interrupt();
    }
}
