/*
 * Parses an OpenVPN-style config into the one ConfigData that buildProfile returns. Blank and
 * comment lines are skipped, a tag line starts an inline block read up to its close tag, and other
 * lines are split into a directive and its arguments. Known directives fill profile fields;
 * unknown directives and blocks are kept verbatim in customConfig.
 */
package helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import profile.ConfigData;

/** Reads an OpenVPN-style config text: directive lines and inline <ca>/<cert>/<key> blocks. */
public class ConfigBuilder {
    public final ConfigData profile = new ConfigData();

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        StringBuilder custom = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder block = new StringBuilder();
                String end;
                while ((end = in.readLine()) != null && !end.trim().equals("</" + tag + ">")) {
                    block.append(end).append('\n');
                }
                // Input ending inside a block is an error rather than a short block.
                if (end == null) throw new IOException("Unclosed <" + tag + "> block");
                if (tag.equals("ca")) profile.ca = block.toString();
                else if (tag.equals("cert")) profile.cert = block.toString();
                else if (tag.equals("key")) profile.key = block.toString();
                else custom.append(line).append('\n').append(block).append(end).append('\n');
                continue;
            }
            // "remote host 443 tcp" splits into four arguments: the host, port 443 and protocol
            // tcp.
            String[] args = line.split("\\s+");
            switch (args[0]) {
                case "remote":
                    profile.remoteHost = args[1];
                    // Port and protocol are optional, so a shorter line keeps the earlier or
                    // default values.
                    if (args.length > 2) profile.remotePort = Integer.parseInt(args[2]);
                    if (args.length > 3) profile.protocol = args[3];
                    break;
                case "port":
                    profile.remotePort = Integer.parseInt(args[1]);
                    break;
                case "proto":
                    profile.protocol = args[1];
                    break;
                case "dev":
                    profile.device = args[1];
                    break;
                case "ifconfig":
                    profile.address = args[1];
                    profile.netmask = args[2];
                    break;
                case "route":
                    // A route with no mask covers one host.
                    profile.routes.add(args[1] + " " + (args.length > 2 ? args[2] : "255.255.255.255"));
                    break;
                case "redirect-gateway":
                    profile.routes.add("0.0.0.0 0.0.0.0");
                    break;
                case "dhcp-option":
                    // Any other dhcp-option falls through to default and goes to customConfig.
                    if (args[1].equals("DNS")) {
                        profile.dnsServers.add(args[2]);
                        break;
                    }
                default:
                    custom.append(line).append('\n');
            }
        }
        // Replaced on each parse, while routes and dnsServers keep growing if parseConfig runs
        // again.
        profile.customConfig = custom.toString();
    }

    public ConfigData buildProfile() {
        return profile;
    }
}
