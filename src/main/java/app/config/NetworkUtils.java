package app.config;

import android.content.Context;

import com.belnono.airnetvpn.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

import strings.StringDecoder;
import app.core.KeyCipher;
import app.ads.render.dl0;
import app.ads.render.kj0;
import app.ads.render.oh0;

public class NetworkUtils implements g6.p3_2, kj0, dl0 {

    public static final int[] TABS_ATTRS = new int[]{
            R.attr.lg,
            R.attr.t_
    };

    public static final int[] ITEM_ATTRS = new int[]{
            android.R.attr.layout_gravity,
            R.attr.lq,
            R.attr.lr,
            R.attr.ls,
            R.attr.n0,
            R.attr.n9,
            R.attr.n_
    };

    public static final NetworkUtils PRIMARY = new NetworkUtils();
    public static final NetworkUtils SECONDARY = new NetworkUtils();
    public static final NetworkUtils TERTIARY = new NetworkUtils();
    public static y4_2 listener;

    @Override
    public Object a_9() {
        // Touches the list so that its class is initialized first.
        List list = g6.d0_2.a;
        return ((sc_2) pc_2.r.get()).f();
    }

    public static String encode(String text) {
        String info = StringDecoder.decode("", "");
        return KeyCipher.encrypt(text, info);
    }

    public static String decode(String text) {
        String info = StringDecoder.decode("", "");
        return KeyCipher.decrypt(text, info);
    }

    public static String mapPrefix(String channelName) {
        String prefixKey;
        String prefixData;

        if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            if (!channelName.contains(StringDecoder.decode("", ""))) {
                prefixData = "";
                prefixKey = "";
            } else {
                prefixData = "";
                prefixKey = "";
            }
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            if (channelName.contains(StringDecoder.decode("", ""))) {
                prefixData = "";
                prefixKey = "";
            } else {
                prefixData = "";
                prefixKey = "";
            }
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            if (channelName.contains(StringDecoder.decode("", ""))) {
                prefixData = "";
                prefixKey = "";
            } else {
                prefixData = "";
                prefixKey = "";
            }
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            if (channelName.contains(StringDecoder.decode("", ""))) {
                prefixData = "";
                prefixKey = "";
            } else {
                prefixData = "";
                prefixKey = "";
            }
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else if (channelName.contains(StringDecoder.decode("", ""))) {
            prefixData = "";
            prefixKey = "";
        } else {
            prefixData = "";
            prefixKey = "";
        }
        return StringDecoder.decode(prefixData, prefixKey);
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces =
                    NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        return StringDecoder.decode("", "");
    }

    @Override
    public void b(boolean enabled, Context context, oh0 setup) {

    }

    @Override
    public void e(Object resource) {
        ((k4.q_2.a_2) resource).c();
    }

    public static String formatBytes(long bytes) {
        float kb = 1024f;
        float mb = kb * 1024;
        float gb = mb * 1024;
        float tb = gb * 1024;

        float bytesF = (float) bytes;

        // Thresholds are decimal, divisors binary.
        if (bytesF >= 1E12F) {
            float value = bytesF / tb;
            String unit = StringDecoder.decode("", "");
            Object[] args = new Object[]{value, unit};
            return String.format(StringDecoder.decode("", ""), args);
        } else if (bytesF >= 1E09F) {
            float value = bytesF / gb;
            String unit = StringDecoder.decode("", "");
            Object[] args = new Object[]{value, unit};
            return String.format(StringDecoder.decode("", ""), args);
        } else if (bytesF >= 1E06F) {
            float value = bytesF / mb;
            String unit = StringDecoder.decode("", "");
            Object[] args = new Object[]{value, unit};
            return String.format(StringDecoder.decode("", ""), args);
        } else if (bytesF >= 1000.0F) {
            float value = bytesF / kb;
            String unit = StringDecoder.decode("", "");
            Object[] args = new Object[]{value, unit};
            return String.format(StringDecoder.decode("", ""), args);
        } else {
            Object[] args = new Object[]{bytesF};
            return String.format(StringDecoder.decode("", ""), args);
        }
    }

}
