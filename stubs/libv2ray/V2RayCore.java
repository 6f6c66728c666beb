// Stand-in for the native V2Ray core (a Go library in the real app): it can't run here. It only keeps what it was
// started with (config, credentials, the VPN interface's descriptor) and whether it runs; it relays no traffic.
package libv2ray;

public class V2RayCore {
    public String config;
    public String username;
    public String password;
    public int tunFd = -1;
    public boolean running;

    public synchronized void start(String config, String username, String password, int tunFd) {
        if (config == null || config.isEmpty())
            throw new IllegalArgumentException("The V2Ray config is empty");
        this.config = config;
        this.username = username;
        this.password = password;
        this.tunFd = tunFd;
        running = true;
    }

    public synchronized void stop() {
        running = false;
        tunFd = -1;
    }
}
