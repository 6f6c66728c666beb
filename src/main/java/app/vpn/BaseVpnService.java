package app.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.belnono.airnetvpn.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;

import app.core.CallbackRegistry;
import openvpn.OpenVpnProcess;
import profile.ConfigData;
import strings.StringDecoder;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;
import vpnstatus.ProfileConstants;

/** Runs the OpenVPN profile that MainActivity.saveConfigAndStart saved: brings up the VPN interface and the process. */
public class BaseVpnService extends VpnService implements OpenVpnProcess.Listener {
    public static long startTime;
    // The file saveConfigAndStart writes the profile to (a hidden name)
    public static String profileFile = StringDecoder.decode("", "");
    public ConfigData profile;
    public ParcelFileDescriptor tunInterface;
    public OpenVpnProcess process;
    public Intent startIntent;

    public void onStateChanged(NotificationType type, Intent intent) {
    }

    public void onVpnStarted() {
    }

    public void onVpnStopped() {
    }

    public void report(NotificationType type, int resId) {
        NotificationHelper.updateState(type.name(), getString(resId), resId, type, startIntent);
        onStateChanged(type, startIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startIntent = intent;
        try (ObjectInputStream in = new ObjectInputStream(openFileInput(profileFile))) {
            profile = (ConfigData) in.readObject();
            ProfileConstants.currentName = profile.profileName;
            report(NotificationType.CONNECTING, R.string.db);
            Builder builder = new Builder().setSession(profile.profileName);
            if (profile.address != null) builder.addAddress(InetAddress.getByName(profile.address), prefixLength(profile.netmask));
            for (String route : profile.routes) {
                String[] parts = route.split(" ");
                builder.addRoute(InetAddress.getByName(parts[0]), prefixLength(parts[1]));
            }
            for (String dns : profile.dnsServers) builder.addDnsServer(InetAddress.getByName(dns));
            tunInterface = builder.establish();
            if (tunInterface == null) throw new IOException("VPN interface not established");
            process = new OpenVpnProcess(profile, tunInterface.getFileDescriptor(), this);
            process.start();
        } catch (Exception e) {
            NotificationHelper.addMessage(e.toString());
            NotificationHelper.updateState(NotificationType.ERROR.name(), e.toString(), R.string.ed, NotificationType.ERROR);
            stopSelf();
        }
        return START_STICKY;
    }

    public static int prefixLength(String netmask) throws IOException {
        int bits = 0;
        for (byte b : InetAddress.getByName(netmask).getAddress()) bits += Integer.bitCount(b & 0xff);
        return bits;
    }

    @Override
    public void onConnected() {
        startTime = SystemClock.elapsedRealtime();
        report(NotificationType.CONNECTED, R.string.da);
        onVpnStarted();
        if (CallbackRegistry.callback != null) CallbackRegistry.callback.onInterface(profile.device);
    }

    @Override
    public void onByteCount(long in, long out) {
        NotificationHelper.updateByteCount(in, out);
    }

    @Override
    public void onExit() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (process != null) {
            process.stopProcess();
            process = null;
        }
        if (tunInterface != null) {
            try {
                tunInterface.close();
            } catch (IOException ignored) {
            }
            tunInterface = null;
            onVpnStopped();
            if (CallbackRegistry.callback != null) CallbackRegistry.callback.onInterface(null);
        }
        if (NotificationHelper.lastLevel != NotificationType.DISCONNECTED) {
            NotificationHelper.updateState(NotificationType.DISCONNECTED.name(), getString(R.string.ed), R.string.ed,
                    NotificationType.DISCONNECTED);
        }
        super.onDestroy();
    }
}
