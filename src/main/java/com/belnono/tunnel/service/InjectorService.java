package com.belnono.tunnel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.belnono.airnetvpn.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.core.AppPrefs;
import app.tunnel.control.ServiceCloser;
import proxy.TunnelState;
import strings.StringDecoder;
import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

/** The payload-injecting tunnel: a local proxy whose clients are relayed through the remote proxy. */
public class InjectorService extends Service {
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static final String ACTION_START = StringDecoder.decode("", "");
    public static volatile boolean isRunning;
    public int status;
    public InjectorListener listener;
    public final ArrayList<String> logs = new ArrayList<>();
    public String serverHost, proxyHost, payload, sni;
    public int proxyPort, localPort;
    public boolean useTls;
    public long bytesIn, bytesOut;
    public ServerSocket serverSocket;
    public Socket clientSocket;
    public Socket remoteSocket;
    public SSLSocket sslSocket;
    public Thread workerThread;
    public HttpURLConnection httpsConnection;
    public ProxyThread proxyThread;

    public interface InjectorListener {
    }

    public class InjectorBinder extends Binder {
        public InjectorService getService() {
            return InjectorService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new InjectorBinder();
    }

    public void addLog(String line) {
        synchronized (logs) {
            logs.add(line);
        }
        NotificationHelper.addMessage(line);
    }

    public void report(NotificationType type, String text, int resId) {
        NotificationHelper.updateState(type.name(), text, resId, type);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            AppPrefs prefs = AppPrefs.getInstance(this);
            serverHost = prefs.getServerHost();
            proxyHost = prefs.getProxyHost();
            proxyPort = prefs.getPort();
            payload = AppPrefs.prefs.getString(StringDecoder.decode("", ""), "");
            useTls = AppPrefs.prefs.getBoolean(StringDecoder.decode("", ""), false);
            sni = AppPrefs.prefs.getString(StringDecoder.decode("", ""), "");
            localPort = AppPrefs.prefs.getInt(StringDecoder.decode("", ""), 0);
            startInjector();
        }
        return START_NOT_STICKY;
    }

    public void startInjector() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.az))
                .setContentText(getString(R.string.db))
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getClass().getName(), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        startForeground(1, builder.build());
        isRunning = true;
        TunnelState.running = true;
        status = 1;
        bytesIn = bytesOut = 0;
        report(NotificationType.CONNECTING, getString(R.string.db), R.string.db);
        try {
            proxyThread = new ProxyThread();
            proxyThread.serverSocket = serverSocket = new ServerSocket(localPort, 50, InetAddress.getLoopbackAddress());
            addLog("Local proxy listening on port " + serverSocket.getLocalPort());
            proxyThread.start();
        } catch (IOException e) {
            fail(e);
        }
    }

    public void fail(Exception e) {
        status = 0;
        addLog("Error: " + e);
        report(NotificationType.ERROR, e.toString(), R.string.ed);
    }

    // Relays one local client through the remote proxy; runs on workerThread.
    public void relay(Socket client) {
        Socket remote = null;
        try {
            addLog("Connecting to " + proxyHost + ":" + proxyPort);
            remote = remoteSocket = new Socket(proxyHost, proxyPort);
            if (useTls) {
                SSLSocket ssl = sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                        .createSocket(remote, sni, proxyPort, true);
                SSLParameters params = ssl.getSSLParameters();
                params.setServerNames(Collections.singletonList(new SNIHostName(sni)));
                ssl.setSSLParameters(params);
                ssl.startHandshake();
                addLog("TLS handshake done, SNI " + sni);
                remote = ssl;
            }
            OutputStream out = remote.getOutputStream();
            out.write(payload.replace(StringDecoder.decode("", ""), serverHost).getBytes());
            out.flush();
            addLog("Payload sent");
            byte[] buffer = new byte[8192];
            int n = remote.getInputStream().read(buffer);
            if (n < 0) throw new IOException("Remote closed before answering");
            String answer = new String(buffer, 0, n, StandardCharsets.ISO_8859_1);
            addLog("Remote: " + answer.split("\r\n")[0]);
            int body = answer.indexOf("\r\n\r\n") + 4;
            if (body >= 4) client.getOutputStream().write(buffer, body, n - body);
            status = 2;
            VPNService.startTime = SystemClock.elapsedRealtime();
            report(NotificationType.CONNECTED, getString(R.string.da), R.string.da);
            final Socket upstream = remote;
            Thread up = new Thread(() -> {
                pipe(client, upstream, false);
                close(upstream);
            });
            up.start();
            pipe(upstream, client, true);
            addLog("Connection closed");
        } catch (Exception e) {
            fail(e);
        } finally {
            close(client);
            close(remote);
        }
    }

    public void pipe(Socket from, Socket to, boolean down) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while (isRunning && TunnelState.running && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                out.flush();
                if (down) bytesIn += n;
                else bytesOut += n;
                NotificationHelper.updateByteCount(bytesIn, bytesOut);
            }
        } catch (IOException ignored) {
        }
    }

    public static void close(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        new ServiceCloser(this).run();
        super.onDestroy();
    }

    // The local proxy: accepts clients while running and hands each to workerThread.
    public class ProxyThread extends Thread {
        public ServerSocket serverSocket;
        public Socket socket;
        public volatile boolean running = true;

        @Override
        public void run() {
            try {
                while (running && isRunning && TunnelState.running) {
                    final Socket client = socket = clientSocket = serverSocket.accept();
                    addLog("Local client connected");
                    workerThread = new Thread(() -> relay(client));
                    workerThread.start();
                    workerThread.join(); // one client at a time: its pair is closed before the next is taken
                }
            } catch (IOException | InterruptedException e) {
                addLog("Local proxy closed: " + e.getMessage());
            }
            status = 0;
            report(NotificationType.DISCONNECTED, getString(R.string.ed), R.string.ed);
        }
    }
}
