/*
 * One shared static name, null until something sets it.
 */
package vpnstatus;

public class ProfileConstants {
    public static String currentName;
}
