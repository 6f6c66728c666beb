/*
 * Main screen of a VPN tunnel client. It loads server entries and connection profiles from a
 * zipped JSON config file, or from a built-in default, into two spinners. When the user connects,
 * it copies the chosen server's and profile's values into AppPrefs, asks for VPN permission, and
 * starts the tunnel service picked by protocolType; disconnect stops the same kind of service. The
 * four bound services reach this activity through the ServiceConnection fields, and disconnect and
 * onDestroy depend on those references. onCreate also sets up ads, consent, in-app update and
 * review, a one-second uptime timer, notification listeners and two broadcast receivers, and
 * onDestroy removes them again.
 */
package com.belnono.tunnel.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import b6.g1_2;
import b6.j1_2;
import b6.k1_2;

import app.config.p6_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnono.airnetvpn.R;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.VPNService;
import com.belnono.tunnel.service.WGService;
import com.belnono.tunnel.belnonoApplication;
import com.belnono.tunnel.v2ray.service.V2RayService;
import com.belnono.tunnel.view.CircleProgressBar;

import adapters.ConfigAdapter;
import adapters.ServerAdapter;

import strings.StringDecoder;

import g2.m_2;
import g2.o_2;
import g2.u_2;

import h2.f_2;

import app.core.AppPrefs;
import app.core.CallbackRegistry;
import helpers.ConfigBuilder;
import app.core.CrashHandler;
import app.core.EncryptedPreferences;
import app.core.TrafficMonitor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;

import k4.e_2;
import k4.g_2;
import k4.i_2;
import k4.j;

import l6.d_2;

import app.ui.listeners.AdDialogClickListener;
import app.ui.listeners.ConsentUpdateFailedListener;
import app.ui.listeners.DisableOptionClickListener;
import app.ui.listeners.DismissSaveListener;
import app.ui.listeners.IpReceiver;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.ConsentUpdatedListener;
import app.ui.listeners.NavigationListener;
import app.ui.listeners.OpenDialogClickListener;
import app.ui.listeners.OpenLinkClickListener;
import app.ui.listeners.PlaceholderConsentListener;
import app.ui.listeners.ProfileSearchListener;
import app.ui.listeners.ProtocolSelectionListener;
import app.ui.listeners.SaveSettingsClickListener;
import app.ui.listeners.ServerConfigSelectListener;
import app.ui.listeners.ServerSearchListener;
import app.ui.listeners.ServerSpinnerListener;
import app.ui.listeners.StateChangeListener;
import app.ui.listeners.StateChangeRunnable;
import app.ui.listeners.ToggleListener;
import app.ui.listeners.TrafficListener;
import app.ui.listeners.UpdateResolutionListener;
import app.ui.listeners.UptimeUpdateTask;
import app.ui.listeners.VpnStatusReceiver;

import app.config.NetworkUtils;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.Zip4jUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import profile.ConfigData;

import proxy.TunnelState;

import s4.s2_2;

import app.tunnel.control.ServiceCloser;

import vpnstatus.NotificationHelper;
import vpnstatus.NotificationType;

import x7.b_2;

/**
 * Serves as the click listener for both connect buttons and as the InjectorService listener;
 * injectorConnection hands this instance to the service once it is bound.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        InjectorService.InjectorListener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Both spinners hold JSONObjects through their adapters, and connectVpn reads the selected
     * objects directly, so the list contents and the spinner positions must stay in step.
     */
    public Spinner serverSpinner;
    public Spinner configSpinner;
    public TextView infoView;
    public TextView configNameView;
    public TextView statusView;
    public TextView localIpView;
    public TextView timerView;
    public TextView uploadView;
    public TextView downloadView;
    public Button connectButton;
    public Button disconnectButton;
    public CircleProgressBar progressBar;
    public b_2 consentManager;
    public g_2 bannerAd;
    public v4.a_2 interstitialAd;
    public AppPrefs settings;
    public Handler handler;
    public EncryptedPreferences prefs;
    public ServerAdapter serverAdapter;
    public ConfigAdapter configAdapter;
    /**
     * Server entries shown in serverSpinner. loadServerList always inserts a synthetic entry
     * first, so real servers start at index 1 and only servers matching the current connection
     * mode are kept.
     */
    public ArrayList<JSONObject> serverList;
    /**
     * Connection profiles shown in configSpinner: either the single custom profile stored in prefs
     * or the profile array from the config file, in file order.
     */
    public ArrayList<JSONObject> configList;
    public ArrayList<JSONObject> pendingList;
    public ArrayList<JSONObject> extraList;
    public ArrayList<JSONObject> filteredServers;
    public ArrayList<JSONObject> filteredProfiles;
    /**
     * Bound service references. Each is filled by its ServiceConnection and stays null until the
     * bind completes or after unbinding, so every caller checks it for null first.
     */
    public TimerService timerService;
    public InjectorService injectorService;
    public UDPService udpService;
    public WGService wgService;
    /**
     * Index into the raw server array from getServerArray, not into serverList, so it can point at
     * a server of any connection mode.
     */
    public int randomIndex;
    /**
     * Reset to false on every onStart.
     */
    public boolean serviceStarted = false;
    /**
     * Set once connectVpn returns from the connect click. connectVpn catches its own exceptions,
     * so the flag does not show whether a tunnel came up.
     */
    public boolean connected = false;
    /**
     * Chooses which service onActivityResult starts and disconnect stops: 0 injector, 1 VPNService
     * through saveConfigAndStart, 4 to 6 UDPService, 7 V2RayService, 10 WGService; any other value
     * starts and stops nothing. onCreate seeds it from the connection mode, and connectVpn
     * replaces it with the chosen profile's value.
     */
    public int protocolType = 0;
    /**
     * Static, so a single queue is shared by every instance of the activity; fetchRemoteConfig
     * creates it on first use and reuses it afterwards.
     */
    public static o_2 requestQueue;
    /**
     * Runs UptimeUpdateTask every second from onCreate onward and is cancelled in onDestroy.
     */
    public Timer uptimeTimer;
    public TrafficListener trafficListener;
    public StateChangeListener stateListener;
    public IpReceiver ipReceiver;
    public VpnStatusReceiver vpnStatusReceiver;

    /**
     * When the timer service binds, this installs a tick listener that writes into timerView. It
     * then calls the listener once by hand, so the stored remaining time appears at once instead
     * of after the first tick.
     */
    public ServiceConnection timerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName c, IBinder s) {
            timerService = ((TimerService.TimerBinder) s).getService();
            TimerService t = timerService;
            TimerService.TickListener listener = new TimerService.TickListener() {
                @Override
                public void onTick(String formatted) {
                    timerView.setText(formatted);
                }
            };
            t.tickListener = listener;
            // Reads the remaining duration from the service's own preferences, falling back to
            // DEFAULT_DURATION when none is stored, and formats it with the same formatTime the
            // ticks use.
            listener.onTick(t.formatTime(t.preferences.getLong(StringDecoder.decode("", ""),
                    TimerService.DEFAULT_DURATION)));
        }

        @Override
        public void onServiceDisconnected(ComponentName c) {
            // Clearing the reference makes onClick, exitApp and onDestroy treat the timer service
            // as gone.
            timerService = null;
        }
    };
    public ServiceConnection injectorConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName c, IBinder s) {
            injectorService = ((InjectorService.InjectorBinder) s).getService();
            // Registers the activity as the injector's listener, so the injector's callbacks reach
            // this instance while it is bound.
            injectorService.listener = MainActivity.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName c) {
            injectorService = null;
        }
    };
    public ServiceConnection udpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName c, IBinder s) {
            udpService = ((UDPService.UdpBinder) s).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName c) {
            udpService = null;
        }
    };
    public ServiceConnection wgConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName c, IBinder s) {
            wgService = ((WGService.LocalBinder) s).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName c) {
            wgService = null;
        }
    };

    /**
     * Builds and shows the custom connection dialog for the given activity. It wires the type
     * spinner, proxy switch and host picker to their listeners, pre-fills the inputs from the
     * saved custom profile JSON in prefs, and hands every input to SaveSettingsClickListener for
     * the save action.
     */
    public static void showCustomConfigDialog(MainActivity activity) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.at, null);
        Spinner typeSpinner = dialogView.findViewById(R.id.mz);
        EditText hostInput = dialogView.findViewById(R.id.ir);
        EditText payloadInput = dialogView.findViewById(R.id.kp);
        EditText proxyInput = dialogView.findViewById(R.id.j3);
        EditText proxyPortInput = dialogView.findViewById(R.id.j5);
        View payloadRow = dialogView.findViewById(R.id.l4);
        View hostRow = dialogView.findViewById(R.id.it);
        View proxyRow = dialogView.findViewById(R.id.j4);
        Switch defaultProxySwitch = dialogView.findViewById(R.id.n7);
        // Spinner positions 0, 1 and 2 correspond to the saved type values 3, 2 and 5 in the
        // mapping further down.
        String[] types = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        typeSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, types));
        // ProtocolSelectionListener receives the three rows, the switch and the port input so that
        // it can act on them when the type changes; ToggleListener likewise receives the proxy
        // inputs and the spinner.
        typeSpinner.setOnItemSelectedListener(new ProtocolSelectionListener(activity, proxyRow, hostRow,
                payloadRow, defaultProxySwitch, proxyPortInput));
        defaultProxySwitch.setOnCheckedChangeListener(new ToggleListener(activity, proxyInput, typeSpinner,
                proxyPortInput));
        // The defaults (position 0, switch on) are set before the saved profile is read, so they
        // stay in place when the stored JSON is missing or cannot be parsed.
        typeSpinner.setSelection(0);
        defaultProxySwitch.setChecked(true);
        dialogView.findViewById(R.id.is).setOnClickListener(new OpenDialogClickListener(activity, hostInput));
        // Any JSONException, including a missing key, is swallowed. Because getString and
        // getJSONObject throw on absent keys, fields after the first missing one are left unfilled
        // while earlier ones keep their saved values.
        try {
            JSONObject saved = new JSONObject(activity.prefs.getString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            // Example: a saved type of 2 selects position 1, and a saved 5 selects position 2. Any
            // value other than 3, 2 or 5 leaves the default position 0.
            if (saved.getInt(StringDecoder.decode("", "")) == 3) {
                typeSpinner.setSelection(0);
            } else if (saved.getInt(StringDecoder.decode("", "")) == 2) {
                typeSpinner.setSelection(1);
            } else if (saved.getInt(StringDecoder.decode("", "")) == 5) {
                typeSpinner.setSelection(2);
            }
            hostInput.setText(NetworkUtils.encode(saved.getString(StringDecoder.decode("", ""))));
            payloadInput.setText(NetworkUtils.encode(saved.getString(StringDecoder.decode("", ""))));
            // If the saved proxy host differs from the decoded default value, the default-proxy
            // switch is turned off and both proxy inputs are enabled so they can be edited.
            if (!NetworkUtils.encode(saved.getJSONObject(StringDecoder.decode("", ""))
                    .getString(StringDecoder.decode("", "")))
                    .equals(StringDecoder.decode("", ""))) {
                defaultProxySwitch.setChecked(false);
                proxyInput.setEnabled(true);
                proxyPortInput.setEnabled(true);
            }
            proxyInput.setText(NetworkUtils.encode(saved.getJSONObject(StringDecoder.decode("", ""))
                    .getString(StringDecoder.decode("", ""))));
            proxyPortInput.setText(saved.getJSONObject(StringDecoder.decode("", ""))
                    .getString(StringDecoder.decode("", "")));
        } catch (JSONException ignored) {}
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        String data;
        String key;
        // The label for the save action depends on whether the custom profile flag is already on
        // in prefs.
        if (activity.prefs.getBoolean(StringDecoder.decode("", ""), false)) {
            data = "";
            key = "";
        } else {
            data = "";
            key = "";
        }
        String positiveText = StringDecoder.decode(data, key);
        // The listener is given every input view rather than their values, so it reads the
        // contents at the moment the button is pressed.
        SaveSettingsClickListener saveListener = new SaveSettingsClickListener(activity, hostInput, payloadInput,
                typeSpinner, defaultProxySwitch, proxyInput, proxyPortInput);
        AlertController.b_2 params = dialogBuilder.a;
        params.g = positiveText;
        params.h = saveListener;
        params.i = StringDecoder.decode("", "");
        params.j = null;
        // The option wired to DisableOptionClickListener is added only when the custom profile
        // flag is set, so there is nothing to disable otherwise.
        if (activity.prefs.getBoolean(StringDecoder.decode("", ""), false)) {
            params.k = StringDecoder.decode("", "");
            params.l = new DisableOptionClickListener(activity);
        }
        params.d = StringDecoder.decode("", "");
        params.r = dialogView;
        dialogBuilder.a().show();
    }

    /**
     * Shuts down in a fixed order: the timer is cancelled and stopped and its service stopped
     * first, then the active tunnel is disconnected, and only then is the task removed and the
     * process ended with exit code 0.
     */
    public static void exitApp(MainActivity activity) {
        if (activity.timerService != null) {
            activity.timerService.cancelTimer();
            activity.timerService.stopTimer();
            activity.stopService(new Intent(activity, TimerService.class));
        }
        activity.disconnect();
        activity.finishAndRemoveTask();
        System.exit(0);
    }

    /**
     * Splits a second count into hours, minutes and seconds. For example, 3725 gives 3725/3600 = 1
     * hour, (3725/60)%60 = 62%60 = 2 minutes and 3725%60 = 5 seconds, which are then formatted
     * with the decoded pattern. Hours are not wrapped, so 90000 seconds gives 25 hours.
     */
    public static String formatDuration(MainActivity activity, int seconds) {
        int hours   = (seconds / 3600);
        int minutes = (seconds / 60) % 60;
        int secs    = seconds % 60;
        return String.format(StringDecoder.decode("", ""), hours, minutes, secs);
    }

    /**
     * Does nothing unless the ad flag in prefs is true. It loads the banner only while the view
     * has no response info yet, so repeated calls do not reload a banner that already holds an ad.
     */
    public final void loadBannerAd() {
        if (!prefs.getBoolean(StringDecoder.decode("", ""), false))
            return;
        i_2 adView = bannerAd;
        if (adView != null && adView.getResponseInfo() == null) {
            e_2.a_2 requestBuilder = new e_2.a_2();
            adView.b(new e_2(requestBuilder));
        }
    }

    /**
     * Queues a request for the decoded remote URL on the shared static request queue. On first use
     * it builds that queue with a 5 MiB disk cache, 5 * 1024 * 1024 = 5,242,880 bytes, in the
     * cache directory. On every call it restarts the queue's dispatcher threads and then adds the
     * request by hand, with the same duplicate-key holding the queue uses.
     */
    public void fetchRemoteConfig() {
        String remoteUrl = StringDecoder.decode("",
                "");
        m_2 configRequest = new h2.h_2(remoteUrl, new g2.p.b_2<String>() {}, new g2.p.a_2() {});

        File cacheFile = new File(getCacheDir(), "volley");

        try {
            String packageName = getPackageName();
            int versionCode = getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {}

        // The queue is created only once per process because the field is static; later activity
        // instances and later onStart calls reuse the same cache and network objects.
        if (requestQueue == null) {
            f_2 httpStack = new f_2();
            h2.a_2 network = new h2.a_2(httpStack);
            requestQueue = new o_2(new h2.c_2(cacheFile, 5 * 1024 * 1024), network);
        }

        // Stop any running dispatchers before starting new ones
        g2.c_2 cacheDispatcher = requestQueue.j;
        // Stopping the old threads by setting their flag and interrupting them keeps the count
        // fixed at one cache thread plus one thread per network slot, however often onStart runs.
        if (cacheDispatcher != null) {
            cacheDispatcher.u = true;
            cacheDispatcher.interrupt();
        }

        for (int i = 0; i < requestQueue.i.length; i++) {
            if (requestQueue.i[i] != null) {
                g2.h_2 dispatcher = requestQueue.i[i];
                dispatcher.u = true;
                dispatcher.interrupt();
            }
        }

        // The cache dispatcher is built with both queues d and e, while each network dispatcher
        // takes only e. Requests placed on d therefore pass through the cache thread first, and
        // requests on e go straight to the network threads.
        requestQueue.j = new g2.c_2(requestQueue.d, requestQueue.e,
                requestQueue.f, requestQueue.h);
        requestQueue.j.start();

        for (int i = 0; i < requestQueue.i.length; i++) {
            g2.h_2 networkDispatcher = new g2.h_2(requestQueue.e,
                    requestQueue.g, requestQueue.f, requestQueue.h);
            requestQueue.i[i] = networkDispatcher;
            networkDispatcher.start();
        }

        // The request is linked to its queue, recorded in the tracking set under that set's lock,
        // and given the next sequence number from the atomic counter before it is routed.
        configRequest.x = requestQueue;
        synchronized (requestQueue.c) {
            requestQueue.c.add(configRequest);
        }
        configRequest.w = requestQueue.a.incrementAndGet();
        configRequest.g("add-to-queue");
        // When the request's y flag is false it goes directly onto e, skipping the cache queue and
        // the duplicate-key check below.
        if (!configRequest.y) {
            requestQueue.e.add(configRequest);
        } else {
            // The map b is locked for the whole check. If another request with the same key is
            // already present, this one is parked in that key's waiting list, creating the list
            // when it is still null, and is not dispatched yet.
            synchronized (requestQueue.b) {
                String key = configRequest.m();
                if (requestQueue.b.containsKey(key)) {
                    Queue req = requestQueue.b.get(key);
                    if (req == null) {
                        req = new LinkedList<>();
                    }
                    req.add(configRequest);
                    requestQueue.b.put(key, req);
                    if (u_2.a) {
                        u_2.d(
                                "Request for cacheKey=%s is in flight, putting on hold.",
                                key);
                    }
                } else {
                    // The first request for a key stores null as a marker that a request with that
                    // key is in flight, and then goes onto the cache queue d.
                    requestQueue.b.put(key, null);
                    requestQueue.d.add(configRequest);
                }
            }
        }
    }

    /**
     * Returns the parsed app config, or null on any failure. If the decoded config file exists in
     * the files directory, the named entry is read out of that zip; otherwise the decoded built-in
     * text is used. Both sources pass through CallbackRegistry.resolve before JSON parsing.
     */
    public final JSONObject readConfigJson() {
        File configFile = new File(getFilesDir(), StringDecoder.decode("", ""));
        try {
            if (configFile.exists()) {
                bd.a_2 zipFile = new bd.a_2(configFile);
                String fileName = StringDecoder.decode("", "");
                if (!Zip4jUtil.isStringNotNullAndNotEmpty(fileName)) {
                    throw new ZipException("input file name is emtpy or null, cannot get FileHeader");
                }
                // After zipFile.m(), the entry header is looked up only when the model and its
                // central directory are both present; otherwise null is passed to f.
                zipFile.m();
                ZipModel zipModel = zipFile.r;
                ZipInputStream inputStream = zipFile.f(zipModel != null && zipModel.getCentralDirectory() != null
                        ? HeaderUtil.getFileHeader(zipModel, fileName) : null);

                StringBuilder data = new StringBuilder();
                try (Reader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    char[] buffer = new char[1024];
                    // Reads in chunks of up to 1024 characters until read returns a non-positive
                    // count. A read error is swallowed, so whatever text was collected up to that
                    // point is still resolved and parsed.
                    while (true) {
                        int read = reader.read(buffer, 0, buffer.length);
                        if (read <= 0) {
                            break;
                        }
                        data.append(buffer, 0, read);
                    }
                } catch (Exception ignored) {}
                // A parse failure here, or any earlier zip error, reaches the outer catch and
                // makes the method return null, which callers must handle.
                String str = CallbackRegistry.resolve(data.toString());
                return new JSONObject(str);
            }
            return new JSONObject(CallbackRegistry.resolve(StringDecoder.decode("", "")));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns the position of the first profile whose decoded field equals the stored selection in
     * AppPrefs. An empty list or no match gives 0, the first profile. The stored value is read
     * again on every loop pass.
     */
    public final int findSelectedConfigIndex() {
        for (int i = 0; i < configList.size(); i++) {
            if (AppPrefs.prefs.getString(StringDecoder.decode("", ""), "")
                    .equals(configList.get(i).optString(
                            StringDecoder.decode("", "")))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Does nothing unless the ad flag in prefs is true. Otherwise it starts an interstitial load
     * for the decoded unit id; the callbacks below fill or clear interstitialAd.
     */
    public final void loadInterstitialAd(final boolean showAfterLoad) {
        if (!prefs.getBoolean(StringDecoder.decode("", ""), false))
            return;
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);
        v4.a_2.b(
                this,
                StringDecoder.decode("", ""),
                request,
                new v4.b_2() {
                    @Override
                    public void p(j error) {
                        // p clears the stored ad, so the next showInterstitialAd call starts a
                        // fresh load instead of showing nothing.
                        interstitialAd = null;
                    }

                    @Override
                    public void s(Object ad) {
                        // s keeps the loaded ad and, when showAfterLoad is true, shows it at once;
                        // this is how showInterstitialAd displays an ad that was not ready when it
                        // was called.
                        interstitialAd = (v4.a_2) ad;
                        if (showAfterLoad) {
                            showInterstitialAd();
                        }
                    }
                }
        );
    }

    // reload after the custom config is saved or switched off
    public void applySettings() {
        // Profiles are reloaded before servers, and both lists are rebuilt from scratch.
        loadConfigList();
        loadServerList();
    }

    /**
     * Rebuilds configList. It clears the list and notifies the adapter first, so the spinner never
     * shows entries from the previous source. With the custom profile flag on, the only entry is
     * the profile stored in prefs; otherwise every object in the config file's profile array is
     * added. Any exception is shown as a toast, and the list may then be left empty or partly
     * filled.
     */
    public void loadConfigList() {
        try {
            if (configList.size() > 0) {
                configList.clear();
                configAdapter.notifyDataSetChanged();
            }
            if (prefs.getBoolean(StringDecoder.decode("", ""), false)) {
                configList.add(new JSONObject(
                        prefs.getString(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""))));
            } else {
                JSONArray list;
                try {
                    list = readConfigJson().getJSONArray(
                            StringDecoder.decode("", ""));
                } catch (JSONException ignored) {
                    list = null;
                }
                // Entries are copied in array order, so spinner positions match the array indices
                // that findSelectedConfigIndex returns.
                for (int i = 0; i < list.length(); i++) {
                    configList.add(list.getJSONObject(i));
                }
            }
            configAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            showToast(ex.getMessage());
        }
    }

    /**
     * Shows a dialog with the decoded title and the given text. Links are added only after show(),
     * because the dialog's message view is created when the dialog is shown; looking it up earlier
     * would find nothing to linkify.
     */
    public final void showLinkedDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.b_2 params = builder.a;
        params.d = StringDecoder.decode("", "");
        params.f = content;
        params.g = StringDecoder.decode("", "");
        params.h = null;
        AlertDialog dialog = builder.a();
        dialog.show();
        TextView msgView = dialog.findViewById(android.R.id.message);
        Linkify.addLinks(msgView, Linkify.WEB_URLS);
    }

    /**
     * Runs the Play Core in-app review flow by hand. It builds the review manager from the
     * application context, falling back to this activity, obtains a task for the review info, and
     * when that task succeeds launches PlayCoreDialogWrapperActivity with the confirmation intent,
     * window flags and a result receiver.
     */
    public final void requestInAppReview() {
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;
        final v5.c_2 reviewManager = new v5.c_2(new u7.h_2(context));
        u7.h_2 reviewService = (u7.h_2) reviewManager.q;
        v7.h_2 logger = u7.h_2.c;
        logger.b("requestInAppReview (%s)", reviewService.b);
        l6.i_2 reviewTask;
        // With no service connection available, the error that names a missing or unofficial Play
        // Store app is logged, and the task is built from u7.a_2(-1) instead of contacting a
        // service.
        if (reviewService.a == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        v7.h_2.c(logger.a, "Play Store app is either not installed or not the official version", args));
            }
            reviewTask = l6.l_2.d(new u7.a_2(-1));
        } else {
            // The new task source is added to the connection's pending list and given a completion
            // hook, both under the connection's lock, before any binding work is posted.
            l6.j taskSource = new l6.j<>();
            v7.q_2 connection = reviewService.a;
            u7.f_2 requestCall = new u7.f_2(reviewService, taskSource, taskSource);
            synchronized (connection.f) {
                connection.e.add(taskSource);
                taskSource.a.c(new p6_2(connection, taskSource));
            }
            synchronized (connection.f) {
                // The counter counts requests on this connection. Any value above 0 before the
                // increment means an earlier request already started the connection, and only a
                // debug line is logged.
                if (connection.k.getAndIncrement() > 0) {
                    v7.h_2 connectionLogger = connection.b;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", v7.h_2.c(connectionLogger.a, "Already connected to the service.", args));
                    }
                }
            }
            v7.k_2 bindTask = new v7.k_2(connection, taskSource, requestCall);
            // The bind-and-request work is posted to the connection's handler instead of running
            // on the calling thread; the returned task completes later.
            connection.a().post(bindTask);
            reviewTask = taskSource.a;
        }
        reviewTask.c(new d_2<u7.b_2>() {
            @Override
            public void d(l6.i_2<u7.b_2> result) {
                // Only when result.o() holds is the review info read. If the info's b() is true,
                // nothing is launched; otherwise the wrapper activity is started with the decor
                // view's system UI visibility passed as window_flags.
                if (result.o()) {
                    v5.c_2 manager = reviewManager;
                    Activity activity = MainActivity.this;
                    u7.b_2 reviewInfo = result.k();
                    if (reviewInfo.b()) {
                        l6.l_2.e(null);
                    } else {
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a());
                        intent.putExtra("window_flags",
                                activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        l6.j resultSource = new l6.j<>();
                        intent.putExtra("result_receiver", new u7.e_2((Handler) manager.r, resultSource));
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Turns the selected server and profile into AppPrefs entries and then requests VPN
     * permission. It resolves the target server, writes auth, host, proxy, payload, TLS, tunnel
     * type and optional extra settings in that order, and finally either starts the system
     * permission activity or calls onActivityResult directly. Any exception, such as a missing
     * required key or an unparsable port, stops the whole method and is shown as a toast, so no
     * service is started.
     */
    public final void connectVpn() {
        try {
            AppPrefs appPrefs = AppPrefs.getInstance(this);

            JSONObject selectedServer = (JSONObject) serverSpinner.getSelectedItem();
            String serverName = selectedServer.getString(
                    StringDecoder.decode("", ""));
            JSONObject targetServer;

            // When the selected name contains the decoded marker, a random real server is used.
            // nextInt(size - 1) + 1 skips the synthetic entry at index 0; with 5 entries it
            // returns 1 to 4.
            if (serverName.contains(
                    StringDecoder.decode("", ""))) {
                int randomIndex = new Random().nextInt(serverList.size() - 1) + 1;
                targetServer = serverList.get(randomIndex);
            } else {
                targetServer = (JSONObject) serverSpinner.getSelectedItem();
            }

            // If the server has either auth key, both are read with getString, so one missing key
            // throws. Server-provided auth is turned on only when both values are non-empty; in
            // every other case the user's own credentials are used.
            if (targetServer.has(StringDecoder.decode("", "")) ||
                    targetServer.has(StringDecoder.decode("", ""))) {
                String url = targetServer.getString(
                                StringDecoder.decode("", ""));
                String key = targetServer.getString(
                        StringDecoder.decode("", ""));
                if (!key.isEmpty() && !url.isEmpty()) {
                    appPrefs.setUseServerAuth(true);
                    AppPrefs.editor.putString(
                            StringDecoder.decode("", ""),
                            NetworkUtils.encode(url)).apply();
                    AppPrefs.editor.putString(
                            StringDecoder.decode("", ""),
                            NetworkUtils.encode(key)).apply();
                } else {
                    appPrefs.setUseServerAuth(false);
                }
            } else {
                appPrefs.setUseServerAuth(false);
            }

            // Each address field has its spaces removed and then goes through pickRandomEntry, so
            // a field listing several addresses gives one of them at random. The optional fields
            // fall back to an empty string when absent.
            String baseUrl = pickRandomEntry(NetworkUtils.encode(
                    targetServer.getString(
                            StringDecoder.decode("", "")))
                    .replace(" ", ""));

            String sshUrl = pickRandomEntry(NetworkUtils.encode(targetServer.optString(
                    StringDecoder.decode("", ""), ""))
                    .replace(" ", ""));

            String udpUrl = pickRandomEntry(NetworkUtils.encode(targetServer.optString(
                    StringDecoder.decode("", ""), ""))
                    .replace(" ", ""));

            String udpgwUrl = pickRandomEntry(NetworkUtils.encode(targetServer.optString(
                    StringDecoder.decode("", ""), ""))
                    .replace(" ", ""));

            // The SSH address wins when present; otherwise the base address is stored in its
            // place.
            String hostUrl = sshUrl.isEmpty() ? baseUrl : sshUrl;

            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    hostUrl).apply();

            String sshUser = targetServer.optString(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    sshUser).apply();

            String sshPass = targetServer.optString(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    sshPass).apply();

            String sshTunnel = targetServer.optString(
                    StringDecoder.decode("", ""), "");
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""), sshTunnel).apply();

            JSONObject selectedConfig = (JSONObject) configSpinner.getSelectedItem();

            // The profile's type field picks the server host: 1 uses the SSH address, 2 the UDP
            // address, 3 the UDPGW address, and anything else, including a missing field, the base
            // address.
            if (selectedConfig.optInt(StringDecoder.decode("", ""), 0) == 1) {
                appPrefs.setServerHost(sshUrl);
            } else if (selectedConfig.optInt(StringDecoder.decode("", ""), 0) == 2) {
                appPrefs.setServerHost(udpUrl);
            } else if (selectedConfig.optInt(StringDecoder.decode("", ""), 0) == 3) {
                appPrefs.setServerHost(udpgwUrl);
            } else {
                appPrefs.setServerHost(baseUrl);
            }

            // protocolType is updated from the profile here, so onActivityResult and a later
            // disconnect act on the service that matches this profile.
            protocolType = selectedConfig.optInt(StringDecoder.decode("", ""), 0);
            AppPrefs.editor.putInt(
                    StringDecoder.decode("", ""),
                    selectedConfig.optInt(StringDecoder.decode("", ""), 0)
            ).apply();

            // When the profile's override flag is set, the host values come from the profile;
            // otherwise they come from the server. The two writes read different keys but follow
            // the same rule.
            String customHost = selectedConfig.optBoolean(StringDecoder.decode("", ""), false) ?
                    selectedConfig.optString(StringDecoder.decode("", ""), "") : targetServer.optString(
                            StringDecoder.decode("", ""), "");
            customHost = NetworkUtils.encode(customHost);
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    customHost).apply();
            customHost = selectedConfig.optBoolean(StringDecoder.decode("", ""), false) ?
                    selectedConfig.optString(StringDecoder.decode("", ""), "") : targetServer.optString(
                            StringDecoder.decode("", ""), "");
            customHost = NetworkUtils.encode(customHost);
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                            customHost).apply();

            String proxyHost = NetworkUtils.encode(
                    targetServer.optString(
                            StringDecoder.decode("", ""), ""));
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    proxyHost).apply();
            proxyHost = NetworkUtils.encode(
                    targetServer.optString(
                            StringDecoder.decode("", ""), ""));
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    proxyHost).apply();
            proxyHost = NetworkUtils.encode(
                    targetServer.optString(
                            StringDecoder.decode("", ""), ""));
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    proxyHost).apply();
            proxyHost = NetworkUtils.encode(
                    targetServer.optString(
                            StringDecoder.decode("", ""), ""));
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    proxyHost).apply();

            // An empty port value stores 0. A value that is not a number throws
            // NumberFormatException, which ends the method through the catch below before VPN
            // permission is requested.
            int proxyPort = NetworkUtils.encode(
                    targetServer.optString(
                            StringDecoder.decode("", ""), ""))
                    .isEmpty() ? 0 :
                    Integer.parseInt(NetworkUtils.encode(
                            targetServer.optString(
                                    StringDecoder.decode("", ""), "")));
            AppPrefs.editor.putInt(
                    StringDecoder.decode("", ""), proxyPort).apply();

            String payload;
            // With the profile's payload flag set, the profile payload is combined with the server
            // payload: if it begins with the decoded marker the server payload is put in front, if
            // it ends with the other marker the server payload is appended, and otherwise the
            // profile payload is stored alone. Without the flag the server payload is stored
            // unchanged.
            if (selectedConfig.optBoolean(StringDecoder.decode("", ""), false)) {
                String serverPayload = NetworkUtils.encode(
                        targetServer.optString(
                                StringDecoder.decode("", ""), ""));
                String customPayload = NetworkUtils.encode(
                        selectedConfig.optString(
                                StringDecoder.decode("", ""), ""));
                if (customPayload.startsWith(
                        StringDecoder.decode("", ""))) {
                    customPayload = serverPayload + customPayload;
                } else if (customPayload.endsWith(
                        StringDecoder.decode("", ""))) {
                    customPayload += serverPayload;
                }
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""),
                        customPayload).apply();
            } else {
                payload = NetworkUtils.encode(
                        targetServer.optString(
                                StringDecoder.decode("", ""), ""));
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""), payload).apply();
            }

            int configType = selectedConfig.getInt(
                    StringDecoder.decode("", ""));
            String proxyIp = selectedConfig.getString(
                    StringDecoder.decode("", ""));
            AppPrefs.editor.putString(
                    StringDecoder.decode("", ""),
                    proxyIp).apply();

            String proxyIpName = NetworkUtils.encode(
                    selectedConfig.getString(
                            StringDecoder.decode("", "")))
                    .toLowerCase();
            // TLS is required for profile types 6 and 7, or when the lower-cased proxy name
            // contains any of the six decoded markers.
            boolean requiresTls = configType == 6 || configType == 7 ||
                    proxyIpName.contains(
                            StringDecoder.decode("", "")) ||
                            proxyIpName.contains(
                                    StringDecoder.decode("", "")) ||
                            proxyIpName.contains(
                                    StringDecoder.decode("", "")) ||
                            proxyIpName.contains(
                                    StringDecoder.decode("", "")) ||
                            proxyIpName.contains(
                                    StringDecoder.decode("", "")) ||
                            proxyIpName.contains(
                                    StringDecoder.decode("", ""));
            AppPrefs.editor.putBoolean(
                    StringDecoder.decode("", ""), requiresTls).apply();

            // Profile types 6 and 7 are stored as tunnel types 2 and 5; every other type is stored
            // unchanged. For example 6 becomes 2, 7 becomes 5 and 3 stays 3. saveConfigAndStart
            // later branches on these values.
            int tunnelType = configType;
            if (configType == 6) tunnelType = 2;
            else if (configType == 7) tunnelType = 5;
            AppPrefs.editor.putInt(
                    StringDecoder.decode("", ""), tunnelType).apply();

            // When the profile carries the nested settings object, its upstream value is stored,
            // and the proxy host becomes one random entry of the algorithm field unless that field
            // is empty or contains the decoded marker, in which case the server host is used.
            // Without the object, the proxy host is the server host and the upstream key is reset
            // to its decoded default.
            if (selectedConfig.has(StringDecoder.decode("", ""))) {
                JSONObject obfs = selectedConfig.getJSONObject(
                        StringDecoder.decode("", ""));
                String algo = NetworkUtils.encode(
                        obfs.getString(
                                StringDecoder.decode("", "")));
                String upstream = obfs.getString(
                        StringDecoder.decode("", ""));
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""),
                        upstream).apply();
                upstream = !algo.contains(
                        StringDecoder.decode("", "")) && !algo.isEmpty() ?
                        pickRandomEntry(algo) : appPrefs.getServerHost();
                appPrefs.setProxyHost(upstream);
            } else {
                appPrefs.setProxyHost(appPrefs.getServerHost());
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")).apply();
            }

            // Both optional values are written only when the profile has them, so values stored by
            // an earlier connection stay in prefs otherwise.
            if (selectedConfig.has(StringDecoder.decode("", ""))) {
                String quicUrl = pickRandomEntry(
                        NetworkUtils.encode(
                                selectedConfig.getString(
                                        StringDecoder.decode("", "")))
                                .replace(" ", ""));
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""), quicUrl).apply();
            }
            if (selectedConfig.has(StringDecoder.decode("", ""))) {
                String quicKey = NetworkUtils.encode(
                        selectedConfig.getString(
                                StringDecoder.decode("", "")));
                AppPrefs.editor.putString(
                        StringDecoder.decode("", ""), quicKey).apply();
            }
            // prepare returns null when permission is already granted; the direct call with
            // RESULT_OK then reaches the same start path as the system permission activity.
            // Request code 0 is the code that onActivityResult handles.
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, 0);
            } else {
                onActivityResult(0, RESULT_OK, null);
            }
        } catch (Exception ex) {
            showToast(ex.getMessage());
        }
    }

    /**
     * Builds the connection profile from a text template, serializes it to a private file, and
     * starts VPNService with the decoded action. If building fails, it shows a toast and returns
     * without starting anything. A failed file write is ignored, and the service is still started.
     */
    public void saveConfigAndStart() {
        ConfigData configData;
        AppPrefs appPrefs = settings;
        try {
            ConfigBuilder builder = new ConfigBuilder();
            String serverIp = appPrefs.getServerHost();
            // The protocol value is parsed and turned back into text, which normalizes the number.
            // A stored value that is not a number throws, and the catch ends the method. Later
            // overrides win: tunnel types 3 and 5 replace it, the flagged case with tunnel types 5
            // or 2 replaces it and the server address, and connection mode 1 replaces the protocol
            // last.
            String protocol = String.valueOf(
                    Integer.parseInt(AppPrefs.prefs.getString(
                            StringDecoder.decode("",
                                    ""), "")));
            if (appPrefs.getTunnelType() == 3 || appPrefs.getTunnelType() == 5) {
                protocol = String.valueOf(
                        Integer.parseInt(AppPrefs.prefs.getString(
                                StringDecoder.decode("",
                                        ""), "")));
            }
            if (AppPrefs.prefs.getBoolean(StringDecoder.decode("", ""), false) &&
                    (appPrefs.getTunnelType() == 5 || appPrefs.getTunnelType() == 2)) {
                serverIp = appPrefs.getProxyHost();
                protocol = StringDecoder.decode("", "");
            }
            if (appPrefs.getConnectionMode() == 1) {
                protocol = String.valueOf(
                        Integer.parseInt(AppPrefs.prefs.getString(
                                StringDecoder.decode("",
                                        ""), "")));
            }
            String configTemplate = AppPrefs.prefs.getString(
                    StringDecoder.decode("", ""), "");
            // An empty stored template falls back to AppPrefs' built-in defaultConfig; otherwise
            // the stored text is read again and used.
            if (configTemplate.isEmpty()) {
                configTemplate = appPrefs.defaultConfig;
            } else {
                configTemplate = AppPrefs.prefs.getString(
                        StringDecoder.decode("", ""), "");
            }
            // The first two decoded placeholders receive the server address and the protocol
            // value. A third placeholder is then replaced with text that depends on whether the
            // connection mode is 1.
            String configText = configTemplate
                    .replace(StringDecoder.decode(
                            "", ""), serverIp)
                    .replace(StringDecoder.decode(
                            "", ""), protocol);
            String placeholder = StringDecoder.decode("", "");
            String data;
            String key;
            if (appPrefs.getConnectionMode() == 1) {
                data = "";
                key = "";
            } else {
                data = "";
                key = "";
            }
            byte[] bytes = configText.replace(placeholder, StringDecoder.decode(data, key)).getBytes();
            InputStreamReader inputStreamReader =
                    new InputStreamReader(new ByteArrayInputStream(bytes));
            builder.parseConfig(inputStreamReader);
            configData = builder.buildProfile();
            configData.profileName = StringDecoder.decode("", "");
            configData.packageName = appPrefs.context.getPackageName();
            // Credentials come from the server-provided auth values when connectVpn enabled server
            // auth, and from the user's own settings otherwise.
            String username = appPrefs.useServerAuth()
                    ? AppPrefs.prefs.getString(
                    StringDecoder.decode("", ""), "")
                    : appPrefs.getUsername();
            configData.username = username;
            String password = appPrefs.useServerAuth()
                    ? AppPrefs.prefs.getString(
                    StringDecoder.decode("", ""), "")
                    : appPrefs.getPassword();
            configData.password = password;
            configData.useCompression = false;
            configData.primaryOption = StringDecoder.decode("", "");
            configData.secondaryOption =
                    StringDecoder.decode("", "");
            configData.useCustomConfig = true;
            configData.customConfig = new StringBuffer().append(configData.customConfig)
                    .append(StringDecoder.decode(
                            "", "") + AppPrefs.configSuffix)
                    .toString();
        } catch (Exception ex) {
            showToast(ex.getMessage());
            return;
        }
        try {
            // The version number is raised before the profile is written, so every saved copy
            // carries a higher version than the one before.
            configData.version++;
            FileOutputStream fileOutputStream =
                    openFileOutput(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream =
                    new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(configData);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException ignored) {}
        startService(
                new Intent(this, VPNService.class).setAction(
                        StringDecoder.decode("", "")));
    }

    /**
     * Stops the tunnel that matches protocolType. Types 0 and 1 clear TunnelState.running, shut
     * down a running injector, and stop VPNService. Types 4 to 6 stop the UDP tunnel, 7 sends a
     * stop broadcast, and 10 stops the WGService tunnel. Any other value does nothing, and the
     * unbound service cases are skipped through their null checks.
     */
    public final void disconnect() {
        Context context = null;
        if (protocolType == 0 || protocolType == 1) {
            context = this;
            TunnelState.running = false;
            if (injectorService != null) {
                // The static isRunning flag is cleared before shutdown, so a second call finds it
                // false and does not repeat the work. ServiceCloser runs on its own thread, and
                // then the service leaves the foreground and stops itself.
                if (InjectorService.isRunning) {
                    InjectorService.isRunning = false;
                    injectorService.addLog(StringDecoder.decode("", ""));
                    injectorService.status = 0;
                    new Thread(new ServiceCloser(injectorService)).start();
                    injectorService.stopForeground(true);
                    injectorService.stopSelf();
                }
            }
            stopService(new Intent(context, VPNService.class));
        } else if (protocolType == 4 || protocolType == 5 || protocolType == 6) {
            if (udpService != null) {
                udpService.stopVpn();
            }
        } else if (protocolType == 7) {
            StringDecoder.decode("", "");
            String action = StringDecoder.decode("", "");
            try {
                Intent intent = new Intent();
                intent.setAction(action);
                intent.setPackage(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), 0);
                intent.putExtra(StringDecoder.decode("", ""), 0);
                intent.putExtra(StringDecoder.decode("", ""), "");
                intent.putExtra(StringDecoder.decode("", ""), "");
                intent.putExtra(StringDecoder.decode("", ""), "");
                sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (protocolType == 10) {
            if (wgService != null) {
                wgService.stopTunnel();
            }
        }
    }

    /**
     * Handles the VPN permission result for request code 0, and passes other request codes to the
     * superclass. A result other than RESULT_OK starts nothing. The branches mirror disconnect: 0
     * starts InjectorService with the decoded action, 1 goes through saveConfigAndStart, 4 to 6
     * start UDPService, 7 starts V2RayService, and 10 starts WGService.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (protocolType == 0) {
                    startService(new Intent(
                            this, InjectorService.class
                    ).setAction(StringDecoder.decode("", "")));
                } else if (protocolType == 1) {
                    saveConfigAndStart();
                } else if (protocolType == 4 ||
                        protocolType == 5 ||
                        protocolType == 6) {
                    startService(new Intent(this, UDPService.class));
                } else if (protocolType == 7) {
                    // The connecting state is published through NotificationHelper before
                    // V2RayService is started, so the registered state listener shows progress
                    // before the service reports anything.
                    NotificationHelper.updateState(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            R.string.az,
                            NotificationType.CONNECTING
                    );
                    Intent intent = new Intent(
                            this,
                            V2RayService.class);
                    // V2RayService receives the stored config text together with the user's
                    // username and password from settings as intent extras.
                    startService(intent.putExtra(
                            StringDecoder.decode("", ""),
                            AppPrefs.prefs.getString(
                                    StringDecoder.decode("", ""),
                                    "")
                    ).putExtra(
                            StringDecoder.decode("", ""),
                                    settings.getUsername())
                            .putExtra(
                                    StringDecoder.decode("", ""),
                                    settings.getPassword()));
                } else if (protocolType == 10) {
                    startService(new Intent(
                            this, WGService.class));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Connect button. The stored remaining time is formatted and compared with the formatted
        // value of zero. Equal strings mean the time has run out, and only a toast is shown.
        if (id == R.id.d1) {
            TimerService timer = timerService;
            SharedPreferences prefs = timer.preferences;
            String key = StringDecoder.decode("", "");
            long defaultVal = TimerService.DEFAULT_DURATION;
            long remaining = prefs.getLong(key, defaultVal);
            String timeStr = timer.formatTime(remaining);
            String zero = timer.formatTime(0L);
            boolean expired = timeStr.equals(zero);
            if (expired == true) {
                String expiredMsg = StringDecoder.decode("", "");
                Toast.makeText(this, expiredMsg, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // The random index covers the whole server array, with no mode filter. If the
                    // array cannot be read, the resulting exception lands in the catch below and
                    // is shown as a toast.
                    randomIndex = new Random().nextInt(getServerArray().length());
                    JSONObject serverObj;
                    String selectedServer = settings.getSelectedServer();
                    // The random server is used only when the saved selection contains the decoded
                    // marker; otherwise the spinner's current item is used. Auth prefs are then
                    // written by the same rule that connectVpn applies again to its own target
                    // server.
                    if (selectedServer.contains(StringDecoder.decode("", ""))) {
                        serverObj = getServerArray().getJSONObject(randomIndex);
                    } else {
                        serverObj = (JSONObject) serverSpinner.getSelectedItem();
                    }

                    if (serverObj.has(StringDecoder.decode("", ""))
                            || serverObj.has(StringDecoder.decode("", ""))) {
                        String payload = serverObj.getString(StringDecoder.decode("", ""));
                        String token = serverObj.getString(StringDecoder.decode("", ""));

                        if (!token.isEmpty() && !payload.isEmpty()) {
                            settings.setUseServerAuth(true);
                            AppPrefs.editor.putString(
                                    StringDecoder.decode("", ""),
                                    NetworkUtils.encode(payload)
                            ).apply();
                            AppPrefs.editor.putString(
                                    StringDecoder.decode("", ""),
                                    NetworkUtils.encode(token)
                            ).apply();
                        } else {
                            settings.setUseServerAuth(false);
                        }
                    } else {
                        settings.setUseServerAuth(false);
                    }

                    connectVpn();
                    connected = true;

                } catch (Exception e) {
                    showToast(e.toString());
                }
            }
        } else if (id == R.id.dt) {
            disconnect();
        }
    }

    /**
     * Sets up the screen in dependency order. It installs the crash handler, binds the four
     * services, and finds the views. It creates the adapters before loading the lists, because
     * both loaders notify those adapters. It restores the selections after loading, then registers
     * listeners, receivers and the uptime timer, and runs the consent, ad, update and review steps
     * and the first-run dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before anything else, so crashes during the rest of setup also reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.co);

        f8.e_2.e(this);
        FirebaseAnalytics.getInstance(this);

        handler = new Handler();
        prefs = belnonoApplication.preferences;

        // BIND_AUTO_CREATE creates each service if it is not running yet. The service fields stay
        // null until the matching onServiceConnected runs, which happens after onCreate returns.
        bindService(new Intent(this, TimerService.class),
                timerConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, InjectorService.class),
                injectorConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, UDPService.class),
                udpConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, WGService.class),
                wgConnection, Context.BIND_AUTO_CREATE);

        settings = AppPrefs.getInstance(this);

        statusView = findViewById(R.id.cz);
        localIpView = findViewById(R.id.g7);
        timerView = findViewById(R.id.mi);
        serverSpinner = findViewById(R.id.kc);
        configSpinner = findViewById(R.id.i5);
        progressBar = findViewById(R.id.j0);
        infoView = findViewById(R.id.lb);
        connectButton = findViewById(R.id.d1);
        disconnectButton = findViewById(R.id.dt);
        connectButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);

        configNameView = findViewById(R.id.e3);
        uploadView = findViewById(R.id.c6);
        downloadView = findViewById(R.id.c7);

        RelativeLayout bannerContainer = findViewById(R.id.b5);
        bannerAd = new g_2(this);
        bannerAd.setAdSize(k4.f_2.h);
        bannerAd.setAdUnitId(StringDecoder.decode("", ""));
        bannerContainer.addView(bannerAd);

        // protocolType starts from the saved connection mode, so disconnect works on the right
        // service even before connectVpn has run in this session.
        protocolType = settings.getConnectionMode();

        new CallbackRegistry.LoadTask(this).execute();

        ((TextView) findViewById(R.id.c3)).setText(StringDecoder.decode("", ""));

        serverList = new ArrayList<JSONObject>();
        serverAdapter = new ServerAdapter(this, serverList, false);
        serverSpinner.setAdapter(serverAdapter);
        serverSpinner.setOnItemSelectedListener(new ServerSpinnerListener(this));

        configList = new ArrayList<JSONObject>();
        configAdapter = new ConfigAdapter(this, configList, false);
        configSpinner.setAdapter(configAdapter);
        configSpinner.setOnItemSelectedListener(new ServerConfigSelectListener(this));

        loadServerList();
        loadConfigList();

        // Selections are restored only after both lists are filled; a saved selection that is not
        // found falls back to position 0.
        serverSpinner.setSelection(findSelectedServerIndex());
        configSpinner.setSelection(findSelectedConfigIndex());

        serverSpinner.setOnTouchListener(new ServerSearchListener(this));
        configSpinner.setOnTouchListener(new ProfileSearchListener(this));

        statusView.setText(loadConfigName());

        findViewById(R.id.gu)
                .setOnClickListener(new MenuClickListener(this));

        // Close the app when its label, name string or package does not match the expected values
        String appName = getPackageManager()
                .getApplicationLabel(getApplicationInfo()).toString();
        // The label, the name string and the package are all compared with decoded expected
        // values. finish() only schedules the close, so the rest of onCreate still runs.
        String versionName = getString(R.string.az);
        String packageName = getPackageName();
        if (!(appName.equals(StringDecoder.decode("", "")) &&
                versionName.equals(StringDecoder.decode("", "")) &&
                packageName.equals(StringDecoder.decode("", "")))) {
            finish();
        }

        TrafficMonitor.SpeedTracker stats = TrafficMonitor.getInstance().getStats();
        uptimeTimer = new Timer();
        // The first update runs at once (delay 0), then one runs every 1000 ms on the timer's own
        // thread.
        uptimeTimer.schedule(new UptimeUpdateTask(this, stats), 0L, 1000L);

        trafficListener = new TrafficListener(this);
        NotificationHelper.addTrafficListener(trafficListener);

        stateListener = new StateChangeListener(this);
        // The state listener is installed under the NotificationHelper class lock. Any last known
        // state is then posted to the handler, so the status view shows the current tunnel state
        // right away, and it is shown after onCreate finishes.
        synchronized (NotificationHelper.class) {
            NotificationHelper.stateListener = stateListener;
            String lastMessage = NotificationHelper.lastMessage;
            if (lastMessage != null) {
                String lastState = NotificationHelper.lastState;
                NotificationType lastLevel = NotificationHelper.lastLevel;
                handler.post(new StateChangeRunnable(
                        stateListener,
                        lastLevel,
                        lastState,
                        lastMessage));
            }
        }

        ipReceiver = new IpReceiver(this);
        IntentFilter ipFilter = new IntentFilter(
                StringDecoder.decode("", ""));
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // within the app reach it; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                    ipReceiver, ipFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(ipReceiver, ipFilter);
        }

        BottomNavigationView bottomNav = findViewById(R.id.i3);
        bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this));

        x7.c_2.a_2 paramsBuilder = new x7.c_2.a_2();
        paramsBuilder.a = false;
        x7.c_2 requestParameters = new x7.c_2(paramsBuilder);

        g1_2 consentInformation = b6.a_2.a(this).b();
        consentManager = consentInformation;
        ConsentUpdatedListener updatedListener = new ConsentUpdatedListener(this);
        ConsentUpdateFailedListener errorListener = new ConsentUpdateFailedListener(this);

        // The flag on the consent object is set under its lock before the consent update request
        // is handed to the requester's executor together with the two listeners.
        synchronized (consentInformation.d) {
            consentInformation.e = true;
        }
        k1_2 requester = consentInformation.b;
        requester.c.execute(
                new j1_2(requester, this, requestParameters, updatedListener, errorListener));

        SharedPreferences.Editor editor = prefs.edit();
        String consentKey = StringDecoder.decode("", "");
        // The current consent answer is saved in prefs under the decoded key. The ad loaders check
        // that flag, so they stay inert until consent allows ads.
        boolean canRequestAds = ((g1_2) consentManager).a();
        EncryptedPreferences.EncryptedEditor encryptedEditor = (EncryptedPreferences.EncryptedEditor) editor;
        encryptedEditor.putBoolean(consentKey, canRequestAds);
        encryptedEditor.delegateEditor.apply();

        // The initialization call and both ad loads run only when the consent check passes. The
        // interstitial is loaded without being shown.
        if (((g1_2) consentManager).a()) {
            final PlaceholderConsentListener placeholderListener =
                    new PlaceholderConsentListener(this);
            s2_2.c().d(this, null, placeholderListener);
            loadBannerAd();
            loadInterstitialAd(false);
        }

        findViewById(R.id.b7)
                .setOnClickListener(new AdDialogClickListener(this));

        vpnStatusReceiver = new VpnStatusReceiver(this);
        IntentFilter vpnStatusFilter = new IntentFilter(
                StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(vpnStatusReceiver, vpnStatusFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(vpnStatusReceiver, vpnStatusFilter);
        }

        q7.m_2 updateManagerHolder;
        // The update manager is created at most once, lazily and under the class lock, from the
        // application context, falling back to this activity. Later onCreate calls reuse the
        // stored instance.
        synchronized (q7.d_2.class) {
            if (q7.d_2.q == null) {
                Context applicationContext = getApplicationContext();
                z4.f_2 contextWrapper = new z4.f_2(applicationContext == null ? this : applicationContext);
                q7.d_2.q = new q7.m_2(contextWrapper);
            }
            updateManagerHolder = q7.d_2.q;
        }
        q7.b_2 updateInfo = (q7.b_2) updateManagerHolder.a.a_8();
        updateInfo.a()
                .f(new UpdateResolutionListener(this, updateInfo));

        requestInAppReview();

        // The notice dialog appears until the decoded pref is true. DismissSaveListener receives
        // the checkbox, so it can read the checkbox's state when the dialog is dismissed.
        boolean hasConsent = prefs.getBoolean(StringDecoder.decode("", ""), false);
        if (!hasConsent) {
            View removeHelperView = getLayoutInflater().inflate(R.layout.as, null);
            CheckBox noShowCheckBox = removeHelperView.findViewById(R.id.ci);

            AlertDialog.Builder removeHelperDialog = new AlertDialog.Builder(this);
            removeHelperDialog.a.d = StringDecoder.decode("", "");

            String message = StringDecoder.decode("", "")
                    + getString(R.string.az)
                    + StringDecoder.decode("", "");

            AlertController.b_2 dialogParams = removeHelperDialog.a;
            dialogParams.f = message;
            dialogParams.r = removeHelperView;
            dialogParams.g = StringDecoder.decode("", "");
            dialogParams.h = new OpenLinkClickListener(this);
            dialogParams.i = StringDecoder.decode("", "");
            dialogParams.j = null;
            dialogParams.n = new DismissSaveListener(this, noShowCheckBox);

            removeHelperDialog.c();
        }

        // On API 33 and above, the decoded permission is requested with request code 2 when it is
        // not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(
                StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
            b0.b_2.d(this,
                    new String[]{StringDecoder.decode("", "")}, 2);
        }
    }

    /**
     * Undoes what onCreate set up. Each service is unbound only when its reference is set, and
     * then cleared; the banner is released; the timer is cancelled; both receivers are
     * unregistered; and the notification listeners are removed.
     */
    @Override
    public void onDestroy() {
        if (timerService != null) {
            unbindService(timerConnection);
            timerService = null;
        }
        if (injectorService != null) {
            unbindService(injectorConnection);
            injectorService = null;
        }
        if (udpService != null) {
            unbindService(udpConnection);
            udpService = null;
        }
        if (wgService != null) {
            unbindService(wgConnection);
            wgService = null;
        }
        if (bannerAd != null) {
            bannerAd.a();
            bannerAd = null;
        }
        uptimeTimer.cancel();
        unregisterReceiver(ipReceiver);
        unregisterReceiver(vpnStatusReceiver);
        synchronized (NotificationHelper.class) {
            NotificationHelper.trafficListeners.remove(trafficListener);
            // The shared state listener is cleared only if it is still this instance's, so a newer
            // activity that replaced it keeps receiving updates.
            if (NotificationHelper.stateListener == stateListener) {
                NotificationHelper.stateListener = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local IP is refreshed on every resume, because the address can change while the
        // activity is in the background.
        localIpView.setText(NetworkUtils.getLocalIpAddress());
    }

    /**
     * Each start resets serviceStarted and queues the remote request again. On API 23 and above,
     * the process exits with status 1 when the decoded permission is granted.
     */
    @Override
    public void onStart() {
        super.onStart();
        serviceStarted = false;
        fetchRemoteConfig();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = StringDecoder.decode("", "");
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                System.exit(1);
            }
        }
    }

    /**
     * true shows the connect button and unlocks both spinners; false shows the disconnect button
     * and locks them, so the selection cannot change while a tunnel is active.
     */
    public final void setConnectButtonsEnabled(boolean enable) {
        Button disconnectBtn = disconnectButton;
        if (enable) {
            connectButton.setVisibility(View.VISIBLE);
            disconnectBtn.setVisibility(View.GONE);
        } else {
            connectButton.setVisibility(View.GONE);
            disconnectBtn.setVisibility(View.VISIBLE);
        }
        serverSpinner.setEnabled(enable);
        configSpinner.setEnabled(enable);
    }

    /**
     * Returns the config's decoded name field. A null config from readConfigJson or a missing
     * field gives the decoded fallback text instead.
     */
    public final String loadConfigName() {
        try {
            return readConfigJson().getString(
                    StringDecoder.decode("", ""));
        } catch (Exception e) {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Checks for three decoded separators in turn and splits on the first one found, then returns
     * one part at random. A value with none of them is returned unchanged. For example, a value
     * split into three parts gives nextInt(3), that is index 0, 1 or 2, each equally likely.
     */
    public final String pickRandomEntry(String value) {
        Random random = new Random();
        String data;
        String key;
        if (value.contains(StringDecoder.decode("", ""))) {
            data = "";
            key = "";
        } else if (value.contains(StringDecoder.decode("", ""))) {
            data = "";
            key = "";
        } else {
            if (!value.contains(StringDecoder.decode("", ""))) {
                return value;
            }
            data = "";
            key = "";
        }

        String[] parts = value.split(StringDecoder.decode(data, key));

        int index = random.nextInt(parts.length);
        return parts[index];
    }

    /**
     * Returns 0 when the saved selection contains the random marker, which points at the synthetic
     * entry. Otherwise it returns the first entry whose decoded field matches the saved selection,
     * and 0 if none does.
     */
    public final int findSelectedServerIndex() {
        String selectedServer = settings.getSelectedServer();
        String contains = StringDecoder.decode("", "");
        boolean needsRandom = selectedServer.contains(contains);
        if (needsRandom) {
            return 0;
        }

        for (int i = 0; i < serverList.size(); i++) {
            JSONObject server = serverList.get(i);
            String serverValue = server.optString(StringDecoder.decode("", ""));
            if (settings.getSelectedServer().equals(serverValue)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the config's server array, or null when the config cannot be read or has no such
     * key; callers that loop over it fail inside their own catch blocks.
     */
    public final JSONArray getServerArray() {
        try {
            JSONObject serverConfig = readConfigJson();
            String key = StringDecoder.decode("", "");
            return serverConfig.getJSONArray(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does nothing unless the ad flag is set. A loaded ad gets a callback whose u() loads the next
     * ad, so one is ready for the following call, and is then shown. With no ad loaded, a load is
     * started that shows the ad as soon as it arrives.
     */
    public final void showInterstitialAd() {
        if (!prefs.getBoolean(StringDecoder.decode("", ""), false))
            return;
        if (interstitialAd != null) {
            interstitialAd.c(
                    new ad.g_2() {
                        @Override
                        public void u() {
                            loadInterstitialAd(false);
                        }

                        @Override
                        public void o() {}
                    }
            );
            interstitialAd.e(this);
        } else {
            loadInterstitialAd(true);
        }
    }

    /**
     * Rebuilds serverList with the synthetic entry first, followed by every server from the config
     * whose type field, 0 when absent, equals the current connection mode. A failure shows a toast
     * and leaves the list partly filled.
     */
    public void loadServerList() {
        try {
            if (serverList.size() > 0) {
                serverList.clear();
            }
            JSONObject autoServer = new JSONObject();
            String name = StringDecoder.decode("", "");
            String desc = StringDecoder.decode("", "");
            autoServer.put(name, desc);
            serverList.add(autoServer);
            JSONArray servers = getServerArray();
            for (int i = 0; i < servers.length(); i++) {
                String connectionKey = StringDecoder.decode("", "");
                JSONObject server = servers.getJSONObject(i);
                int type = server.optInt(connectionKey, 0);
                int currentType = settings.getConnectionMode();
                if (type == currentType) {
                    serverList.add(servers.getJSONObject(i));
                }
            }
            serverAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            showToast(ex.getMessage());
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares two version strings part by part, after splitting both on the decoded separator. It
     * skips equal leading parts and numerically compares the first part that differs. For example
     * [1,2,10] against [1,2,9] reaches index 2, and 10 > 9 gives true. When one string runs out
     * first, the longer one counts as newer, so [1,2,0] against [1,2] gives true and the reverse
     * gives false. A part that is not a number throws NumberFormatException.
     */
    public final boolean isVersionNewer(String current, String previous) {
        String delimiter = StringDecoder.decode("", "");
        String[] currentParts = current.split(delimiter);
        String delimiter2 = StringDecoder.decode("", "");
        String[] previousParts = previous.split(delimiter2);

        int minLength = Math.min(currentParts.length, previousParts.length);
        int index = 0;

        while (index < minLength && currentParts[index].equals(previousParts[index])) {
            index++;
        }

        boolean bothRemaining = ((index < currentParts.length) && (index < previousParts.length));
        if (bothRemaining) {
            int currentVal = Integer.valueOf(currentParts[index]);
            int previousVal = Integer.valueOf(previousParts[index]);
            int cmp = Integer.signum(Integer.valueOf(currentVal).compareTo(previousVal));
            return cmp > 0;
        }

        int lengthDiff = currentParts.length - previousParts.length;
        return Integer.signum(lengthDiff) > 0;
    }

    /**
     * Back sends the task to the background instead of finishing, so the activity, its bindings
     * and its timer stay alive.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

}
