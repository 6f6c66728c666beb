/*
 * Keeps the last VPN state and byte totals in static fields and passes each update to one state
 * listener and to every traffic listener. Tunnels call updateState and updateByteCount; a screen
 * sets stateListener and can replay the stored state. All updates lock the class, so listeners run
 * on the reporting thread under that lock.
 */
package vpnstatus;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** The VPN status hub: every tunnel reports its state and traffic here, the main screen listens. */
public class NotificationHelper {

    public static String lastMessage;
    public static String lastState;
    public static int lastResId;
    /**
     * Starts DISCONNECTED, so isActive is false before any report.
     */
    public static NotificationType lastLevel = NotificationType.DISCONNECTED;
    public static Intent lastIntent;
    public static StateCallback stateListener;
    public static final List<TrafficListener> trafficListeners = new ArrayList<>();
    public static long lastIn;
    public static long lastOut;

    public interface StateCallback {
        void onStateChanged(String title, String text, int resId, NotificationType type, Intent intent);

        void onMessage(String message);
    }

    public interface TrafficListener {
        void onTraffic(long in, long out, long deltaIn, long deltaOut);
    }

    public static void updateState(String title, String text, int resId, NotificationType type) {
        // The short form clears lastIntent.
        updateState(title, text, resId, type, null);
    }

    public static synchronized void updateState(String title, String text, int resId, NotificationType type,
                                                Intent intent) {
        // MainActivity replays these as (lastLevel, lastState as text, lastMessage as title)
        lastState = text;
        lastMessage = title;
        lastResId = resId;
        lastLevel = type;
        lastIntent = intent;
        if (stateListener != null) {
            stateListener.onStateChanged(title, text, resId, type, intent);
        }
    }

    /**
     * Messages are not stored; with no listener they are lost.
     */
    public static synchronized void addMessage(String message) {
        if (stateListener != null) {
            stateListener.onMessage(message);
        }
    }

    public static synchronized boolean isActive() {
        return lastLevel == NotificationType.CONNECTED;
    }

    public static synchronized void addTrafficListener(TrafficListener listener) {
        trafficListeners.add(listener);
        // A new listener gets the current totals with zero deltas.
        listener.onTraffic(lastIn, lastOut, 0, 0);
    }

    public static synchronized void updateByteCount(long in, long out) {
        // Totals of 5000 then 8000 give a delta of 3000; the first call measures from 0.
        long deltaIn = in - lastIn;
        long deltaOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (TrafficListener listener : trafficListeners) {
            listener.onTraffic(in, out, deltaIn, deltaOut);
        }
    }
}
