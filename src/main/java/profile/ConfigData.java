package profile;

import java.io.Serializable;
import java.util.ArrayList;

/** An OpenVPN profile: what ConfigBuilder parses and MainActivity.saveConfigAndStart saves for BaseVpnService. */
public class ConfigData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String profileName;
    public String packageName;
    public String username;
    public String password;
    public boolean useCompression;
    public String primaryOption;
    public String secondaryOption;
    public boolean useCustomConfig;
    // Directive lines the parser does not use itself
    public String customConfig = "";
    public int version;

    public String remoteHost;
    public int remotePort = 1194;
    public String protocol = "udp";
    public String device = "tun";
    public String ca;
    public String cert;
    public String key;
    public String address;
    public String netmask = "255.255.255.255";
    // "network netmask" pairs
    public ArrayList<String> routes = new ArrayList<>();
    public ArrayList<String> dnsServers = new ArrayList<>();
}
