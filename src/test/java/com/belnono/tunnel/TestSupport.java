package com.belnono.tunnel;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.belnono.tunnel.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.net.DatagramSocket;

import app.core.AppPrefs;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** What the tests share: the app's statics reset, MainActivity created, a VPN interface. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Each Robolectric test has a new Application: drop what the app's statics kept from the last one. */
    public static void reset() {
        AppPrefs.instance = null;
        MainActivity.requestQueue = null;
        ShadowTrafficStats.setTotalTxBytes(-1); // TrafficStats.UNSUPPORTED, Robolectric's start value
        ShadowTrafficStats.setTotalRxBytes(-1);
        synchronized (NotificationHelper.class) {
            NotificationHelper.stateListener = null;
            NotificationHelper.trafficListeners.clear();
            NotificationHelper.lastLevel = NotificationType.DISCONNECTED;
            NotificationHelper.lastMessage = null;
            NotificationHelper.lastIn = 0;
            NotificationHelper.lastOut = 0;
        }
    }

    /**
     * MainActivity created as Android creates it (the bundled config's hidden name is "", so it reads no config); the
     * app's CrashHandler, which onCreate installs and which ends the process, is taken off again.
     */
    public static MainActivity launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Thread.setDefaultUncaughtExceptionHandler(null);
        return controller.get();
    }

    /** VpnService.Builder.establish() gives a file that stands for the tun device. */
    @Implements(VpnService.Builder.class)
    public static class VpnBuilderShadow {
        public static File tun;

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            tun = File.createTempFile("tun", null);
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    /** VpnService.protect(DatagramSocket), which Robolectric leaves out. */
    @Implements(VpnService.class)
    public static class VpnShadow extends ShadowVpnService {
        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }
}
