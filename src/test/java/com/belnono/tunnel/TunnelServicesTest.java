package com.belnono.tunnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.TunnelTest;
import com.belnono.tunnel.service.WGService;
import com.belnono.tunnel.v2ray.service.V2RayService;
import com.wireguard.android.backend.GoBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppPrefs;
import app.core.TrafficMonitor;
import app.ui.listeners.StateChangeListener;
import app.ui.listeners.UptimeUpdateTask;
import app.wg.config.InetEndpoint;
import app.wg.config.InetNetwork;
import app.wg.config.Interface;
import app.wg.config.Peer;
import app.wg.crypto.Key;
import app.wg.crypto.KeyPair;
import tunnel.TunnelThread;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** The UDP, WireGuard and V2Ray tunnels, each started as MainActivity.onActivityResult starts it and stopped by disconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.VpnBuilderShadow.class, TestSupport.VpnShadow.class})
public class TunnelServicesTest {
    private static final String KEY = "AQIDBAUGBwgJCgsMDQ4PEBESExQVFhcYGRobHB0eHyA=";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TrafficMonitor.instance = null;
        // onCreate binds these services; each test connects the one it needs through the activity's own connection
        for (Class<?> type : new Class[]{TimerService.class, InjectorService.class, UDPService.class, WGService.class})
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, type));
        main = TestSupport.launchMain();
    }

    // MainActivity.onActivityResult (VPN consent given) with the protocol; the service it starts, created.
    private <T extends Service> ServiceController<T> started(int protocol, Class<T> type) {
        main.protocolType = protocol;
        main.onActivityResult(0, -1, null);
        List<Intent> intents = shadowOf(app).getAllStartedServices();
        Intent intent = intents.get(intents.size() - 1);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(type, intent).create();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    // AsyncTask.execute runs its tasks one after another: a last one shows the earlier ones are done.
    private static void awaitAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void udpTunnelCarriesPacketsToTheServerAndBack() throws Exception {
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            main.settings.setServerHost(server.getLocalAddress().getHostAddress());
            ServiceController<UDPService> controller = started(4, UDPService.class);
            UDPService service = controller.get();
            service.notificationManager = app.getSystemService(NotificationManager.class); // getSystemService("") gave null
            ShadowTrafficStats.setTotalTxBytes(1000); // the device's totals when the tunnel starts
            ShadowTrafficStats.setTotalRxBytes(3000);
            controller.startCommand(0, 1);
            main.udpConnection.onServiceConnected(null, service.onBind(null));
            TunnelThread tunnel = service.vpnWorker;
            tunnel.join(5000);
            // TunnelThread.run stops: the server's host and port are the one hidden "" preference, a host is no port
            assertEquals(NotificationType.ERROR, NotificationHelper.lastLevel);
            Thread worker = new Thread(() -> tunnel.connect(main.settings.getServerHost(), server.getLocalPort()));
            worker.start();
            waitFor(NotificationHelper::isActive);

            try (FileOutputStream tun = new FileOutputStream(TestSupport.VpnBuilderShadow.tun, true)) {
                tun.write(new byte[]{0x45, 0, 0, 5, 7});
            }
            DatagramPacket frame = new DatagramPacket(new byte[64], 64);
            server.receive(frame);
            assertArrayEquals(new byte[]{1, 0, 5, 0x45, 0, 0, 5, 7}, Arrays.copyOf(frame.getData(), frame.getLength()));
            server.send(new DatagramPacket(new byte[]{1, 0, 2, 9, 8}, 5, frame.getSocketAddress()));
            waitFor(() -> TestSupport.VpnBuilderShadow.tun.length() == 7);
            assertArrayEquals(new byte[]{0x45, 0, 0, 5, 7, 9, 8}, Files.readAllBytes(TestSupport.VpnBuilderShadow.tun.toPath()));
            new UptimeUpdateTask(main, service.stats).run(); // onCreate's one-second timer task
            assertEquals("5", main.uploadView.getText().toString());
            assertEquals("2", main.downloadView.getText().toString());
            // the stats loop, started with the tunnel, adds what the device's counters grew by, once
            ShadowTrafficStats.setTotalTxBytes(1500);
            ShadowTrafficStats.setTotalRxBytes(3900);
            waitFor(() -> service.stats.getReceived() == 902 && service.stats.getSent() == 505);
            Thread.sleep(1500);
            assertEquals(902, service.stats.getReceived());
            assertEquals(505, service.stats.getSent());

            main.disconnect();
            worker.join(5000);
            assertFalse(worker.isAlive());
            assertFalse(service.connector.isOpen());
            assertEquals(NotificationType.STOPPED, NotificationHelper.lastLevel);
            assertTrue(shadowOf(service).isStoppedBySelf());
            service.loopThread.join(2000);
            assertFalse(service.loopThread.isAlive());
        }
    }

    @Test
    public void wireGuardBackendUpShowsConnectedWithUptimeAndTrafficThenGoesDown() throws Exception {
        ServiceController<WGService> controller = started(10, WGService.class);
        WGService service = controller.get();
        service.notificationManager = app.getSystemService(NotificationManager.class); // getSystemService("") gave null
        ShadowTrafficStats.setTotalTxBytes(1000); // the device's totals when the tunnel starts
        ShadowTrafficStats.setTotalRxBytes(3000);
        controller.startCommand(0, 1);
        Thread firstPoll = service.pollThread;
        controller.startCommand(0, 2); // a second start leaves one poll thread
        firstPoll.join(2000);
        assertFalse(firstPoll.isAlive());
        main.wgConnection.onServiceConnected(null, service.onBind(null));
        GoBackend backend = (GoBackend) service.tunnelBackend;
        awaitAsyncTasks();
        // TunnelConfigTask stops at InetNetwork.parse of its hidden "" allowed IPs: nothing reached the backend,
        // and the hub has the error
        assertNull(backend.config);
        assertEquals(NotificationType.ERROR, NotificationHelper.lastLevel);

        // behind that point, the config as the task's remaining lines build it
        Peer.Builder peer = new Peer.Builder();
        peer.allowedIps.add(InetNetwork.parse("0.0.0.0/0"));
        peer.endpoint = Optional.of(InetEndpoint.parse("[2001:db8::1]:51820"));
        peer.publicKey = Key.fromBase64(KEY);
        Interface.Builder iface = new Interface.Builder();
        iface.addresses.add(InetNetwork.parse("10.7.0.2/32"));
        iface.keyPair = new KeyPair(Key.fromBase64(KEY));
        app.wg.config.Config.Builder config = new app.wg.config.Config.Builder();
        config.interfaze = iface.build();
        config.peers.add(new Peer(peer, null));
        assertEquals(GoBackend.UP, backend.b(service.tunnel, GoBackend.UP, new app.wg.config.Config(config, null)));
        assertEquals(51820, backend.config.peers.get(0).endpoint.get().port);
        assertEquals(32, backend.config.interfaze.addresses.get(0).mask);
        // and the task's report once the backend is up, which the hub and the screen read as connected
        NotificationHelper.stateListener = new StateChangeListener(main);
        NotificationHelper.updateState("", "", R.string.az, NotificationType.CONNECTED);
        TunnelTest.idle();
        assertEquals(main.getString(R.string.da), main.infoView.getText().toString());
        // under 1 KiB each: formatBytes takes the unit letter of a larger amount from a hidden "" string
        ShadowTrafficStats.setTotalTxBytes(1500);
        ShadowTrafficStats.setTotalRxBytes(3900);
        waitFor(() -> service.trafficMonitor.getSent() == 500); // the poll thread's updateStats adds the growth once
        Thread.sleep(1500);
        main.statusView.setText("-");
        new UptimeUpdateTask(main, TrafficMonitor.getInstance().getStats()).run(); // onCreate's one-second timer task
        assertEquals("", main.statusView.getText().toString()); // formatDuration's hidden format is ""
        assertEquals("500", main.uploadView.getText().toString());
        assertEquals("900", main.downloadView.getText().toString());

        main.disconnect();
        awaitAsyncTasks();
        assertEquals(GoBackend.DOWN, backend.state);
        assertNull(backend.config);
        assertEquals(NotificationType.DISCONNECTED, NotificationHelper.lastLevel);
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.pollThread.join(2000);
        assertFalse(service.pollThread.isAlive());
    }

    @Test
    public void v2rayReportsToTheMainScreenAndStopsOnDisconnect() {
        String v2rayConfig = "{\"outbounds\":[]}";
        AppPrefs.editor.putString("", v2rayConfig).apply(); // config, username and password: the one hidden key
        // onCreate registered the status receiver; the hub is read here, without the screen's state listener (its
        // CONNECTED branch stops at Color.parseColor of a hidden "" colour)
        NotificationHelper.stateListener = null;
        V2RayService service = started(7, V2RayService.class).startCommand(0, 1).get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(service.networkCallback));
        assertTrue(service.core.running);
        assertEquals(v2rayConfig, service.core.config);
        assertEquals(NotificationType.CONNECTED, NotificationHelper.lastLevel);
        assertEquals(main.getString(R.string.da), NotificationHelper.lastState);

        // VpnStatusReceiver reads the status from the "" extra, where the service's reports put their last text: sent alone
        main.sendBroadcast(new Intent("").putExtra("", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationType.ERROR, NotificationHelper.lastLevel);
        assertNotNull(service.core); // a status report doesn't stop the tunnel

        main.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.core);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        assertEquals(NotificationType.DISCONNECTED, NotificationHelper.lastLevel);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
