package reconnect;

public class ReconnectManager {
    // True while a tunnel is reconnecting: the main screen then keeps its connecting look. Nothing in the code sets it.
    public static boolean active;
}
