package com.belnono.tunnel.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.core.AppPrefs;
import app.core.TrafficMonitor;
import app.ui.listeners.UptimeUpdateTask;
import app.vpn.BaseVpnService;
import helpers.ConfigBuilder;
import profile.ConfigData;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** Every tunnel reports to the main screen: OpenVPN (protocol 1) and the injector (protocol 0). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.VpnBuilderShadow.class, TestSupport.VpnShadow.class})
public class TunnelTest {
    Application app;
    MainActivity main;
    ServerSocket remote;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // Robolectric hands bindService a null binder, which onServiceConnected can't take: leave those binds out
        for (Class<?> c : new Class<?>[]{TimerService.class, InjectorService.class, UDPService.class, WGService.class})
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, c));
        main = TestSupport.launchMain();
        idle();
        remote = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() throws Exception {
        remote.close();
        BaseVpnService.profileFile = ""; // back to its hidden name
    }

    public static void idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (StringIndexOutOfBoundsException stop) {
            // StateChangeRunnable's CONNECTED branch stops at Color.parseColor of its hidden "" colour
            idle();
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
        idle();
    }

    @Test
    public void openVpnConnectsShowsTrafficAndUptimeAndDisconnects() throws Exception {
        // saveConfigAndStart stops on its hidden "" pref keys (Integer.parseInt("")): the failure is shown, no VPN starts
        AppPrefs.editor.putString("", "").apply();
        main.protocolType = 1;
        main.onActivityResult(0, -1, null);
        assertTrue(ShadowToast.showedToast("For input string: \"\""));
        assertNull(shadowOf(app).getNextStartedService());
        // its profile, written here as it would write it
        ConfigBuilder builder = new ConfigBuilder();
        builder.parseConfig(new StringReader("remote vpn.example 1194 udp\ndev tun0\n"
                + "ifconfig 10.8.0.2 255.255.255.0\nredirect-gateway def1\ndhcp-option DNS 10.8.0.1\n"));
        ConfigData data = builder.buildProfile();
        data.packageName = main.getPackageName();
        data.version++;
        BaseVpnService.profileFile = "profile.bin";
        try (ObjectOutputStream out = new ObjectOutputStream(
                main.openFileOutput(BaseVpnService.profileFile, Context.MODE_PRIVATE))) {
            out.writeObject(data);
        }
        ServiceController<VPNService> controller = Robolectric.buildService(VPNService.class,
                new Intent(main, VPNService.class).setAction(VPNService.ACTION_START)).create();
        VPNService service = controller.get();
        // onCreate and updateTrafficStats ask getSystemService("") (a hidden name): give them the real managers
        service.notificationManager = app.getSystemService(NotificationManager.class);
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        service.onStartCommand(controller.getIntent(), 0, 1);
        await(NotificationHelper::isActive);
        assertEquals(main.getString(R.string.da), main.infoView.getText().toString());

        // traffic: bytes the device sends into the tun reach the hub and the main screen's counters
        main.uploadView.setText("-");
        try (FileOutputStream tun = new FileOutputStream(TestSupport.VpnBuilderShadow.tun, true)) {
            tun.write(new byte[1500]);
        }
        await(() -> NotificationHelper.lastOut == 1500);
        assertEquals("", main.uploadView.getText().toString()); // formatBytes' hidden format is ""

        main.statusView.setText("-"); // onCreate's Timer runs the task each second: once here
        new UptimeUpdateTask(main, TrafficMonitor.getInstance().getStats()).run();
        idle();
        assertEquals("", main.statusView.getText().toString()); // formatDuration's hidden format is ""

        main.protocolType = 1;
        main.disconnect();
        assertEquals(VPNService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Thread process = service.process;
        controller.destroy();
        service.pollThread.join(2000);
        assertFalse(service.pollThread.isAlive());
        idle();
        assertEquals(main.getString(R.string.ed), main.infoView.getText().toString());
        assertEquals(View.VISIBLE, main.connectButton.getVisibility());
        process.join(1000);
        assertFalse(process.isAlive());
        assertNull(service.tunInterface);
    }

    /** InjectorService started and bound as MainActivity starts and binds it, pointed at the test's remote proxy. */
    InjectorService startInjector(String payload) {
        main.protocolType = 0;
        main.onActivityResult(0, -1, null);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<InjectorService> controller = Robolectric.buildService(InjectorService.class, start).create();
        InjectorService service = controller.get();
        main.injectorConnection.onServiceConnected(start.getComponent(), service.onBind(start));
        // onStartCommand stops at prefs.getPort(): every pref it reads is the one hidden "" entry, here a string;
        // the test sets what it reads (hosts, port, payload) and goes on with startInjector() as it would; the
        // payload's host placeholder is hidden "" too, so the server host is "" for the payload to go as written
        assertThrows(ClassCastException.class, () -> service.onStartCommand(start, 0, 1));
        service.serverHost = "";
        service.proxyHost = InetAddress.getLoopbackAddress().getHostAddress();
        service.proxyPort = remote.getLocalPort();
        service.payload = payload;
        service.startInjector();
        return service;
    }

    @Test
    public void injectorRelaysThroughRemoteProxyAndDisconnectClosesEverySocket() throws Exception {
        InjectorService service = startInjector("CONNECT target HTTP/1.1\r\n\r\n");
        byte[] got = new byte[64];
        Thread proxy = new Thread(() -> {
            for (int i = 0; i < 2; i++) {
                try (Socket s = remote.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    int n = in.read(got);
                    out.write("HTTP/1.1 200 OK\r\n\r\nSSH-2.0-x\r\n".getBytes()); // answer and banner, one read
                    byte[] buf = new byte[64];
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                } catch (Exception ignored) {
                }
            }
        });
        proxy.start();
        Socket client = relayedClient(service);
        client.getOutputStream().write("ping".getBytes());
        byte[] echo = new byte[4];
        new DataInputStream(client.getInputStream()).readFully(echo);
        assertEquals("ping", new String(echo));
        assertTrue(new String(got, StandardCharsets.ISO_8859_1).startsWith("CONNECT target HTTP/1.1\r\n\r\n"));
        await(NotificationHelper::isActive);
        assertEquals(main.getString(R.string.da), main.infoView.getText().toString());
        assertEquals(2, service.status);
        assertTrue(service.logs.contains("Payload sent"));

        // one client's end leaves the local proxy and the tunnel up
        client.close();
        await(() -> service.logs.contains("Connection closed"));
        assertTrue(NotificationHelper.isActive());
        assertEquals(main.getString(R.string.da), main.infoView.getText().toString());

        Socket second = relayedClient(service);
        Socket third = new Socket(InetAddress.getLoopbackAddress(), service.serverSocket.getLocalPort());
        third.setSoTimeout(5000);
        ServerSocket local = service.serverSocket;
        Socket accepted = service.clientSocket, upstream = service.remoteSocket;
        main.disconnect();
        await(() -> local.isClosed() && accepted.isClosed() && upstream.isClosed() && service.proxyThread == null);
        assertTrue(closedByPeer(second));
        assertTrue(closedByPeer(third));
        proxy.join(5000);
        assertFalse(proxy.isAlive());
        await(() -> NotificationHelper.lastLevel == NotificationType.DISCONNECTED);
        assertEquals(main.getString(R.string.ed), main.infoView.getText().toString());
        assertFalse(InjectorService.isRunning);
        second.close();
        third.close();
    }

    // A local client, relayed: the bytes that came after the proxy's answer reach it first.
    static Socket relayedClient(InjectorService service) throws IOException {
        Socket client = new Socket(InetAddress.getLoopbackAddress(), service.serverSocket.getLocalPort());
        byte[] banner = new byte[11];
        client.setSoTimeout(5000);
        new DataInputStream(client.getInputStream()).readFully(banner);
        assertEquals("SSH-2.0-x\r\n", new String(banner, StandardCharsets.ISO_8859_1));
        return client;
    }

    static boolean closedByPeer(Socket client) {
        try {
            return client.getInputStream().read() == -1;
        } catch (SocketTimeoutException stillOpen) {
            return false;
        } catch (IOException reset) {
            return true;
        }
    }

    @Test
    public void injectorSendsSniInTlsHandshakeAndReportsItsFailure() throws Exception {
        InjectorService service = startInjector("");
        service.useTls = true;
        service.sni = "front.example";
        Socket client = new Socket(InetAddress.getLoopbackAddress(), service.serverSocket.getLocalPort());
        byte[] hello = new byte[2048];
        try (Socket s = remote.accept()) {
            s.getInputStream().read(hello);
        } // a plain server: the handshake gets no answer
        assertEquals(0x16, hello[0]); // TLS handshake record
        assertTrue(new String(hello, StandardCharsets.ISO_8859_1).contains("front.example"));
        await(() -> NotificationHelper.lastLevel == NotificationType.ERROR);
        assertEquals(0, service.status);
        assertEquals(-1, client.getInputStream().read());
        main.disconnect();
        client.close();
    }

    @Test
    public void statusBroadcastErrorReachesHubAndMainScreenDisconnects() {
        // onCreate registered the status receiver; its action and extras are hidden ""
        int toasts = ShadowToast.shownToastCount();
        main.sendBroadcast(new Intent("").putExtra("", 1));
        idle();
        assertEquals(NotificationType.ERROR, NotificationHelper.lastLevel);
        // the report's hidden "" title is the one StateChangeRunnable answers with a toast and disconnect
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(VPNService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
