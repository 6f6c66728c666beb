package com.belnono.tunnel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import com.belnono.airnetvpn.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.WGService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.ui.listeners.DialogConfirmListener;
import app.ui.listeners.ProfileSearchListener;
import app.ui.listeners.ServerSearchListener;
import vpnstatus.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TimerService timer;
    private MainActivity main;
    private final List<String> written = new ArrayList<>();
    private final SharedPreferences.OnSharedPreferenceChangeListener watch = (p, k) -> written.add(p.getString(k, null));

    @Before
    public void setUp() {
        TestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        // the timer binds with its real binder; the tunnels' services stay unbound
        Intent intent = new Intent(app, TimerService.class);
        timer = Robolectric.buildService(TimerService.class, intent).create().get();
        // its onCreate looks the notification manager up by a hidden name "" (null): given here as that line would
        timer.notificationManager = app.getSystemService(NotificationManager.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TimerService.class), timer.onBind(intent));
        for (Class<?> c : new Class<?>[]{InjectorService.class, UDPService.class, WGService.class}) {
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, c));
        }
        main = TestSupport.launchMain();
        // the server spinner's listener left the automatic entry's name "" under the hidden key "", which the
        // timer connection reads as a long: the time left is put back there the way the timer keeps it
        timer.saveRemaining(TimerService.DEFAULT_DURATION);
        idle(0);
    }

    @After
    public void tearDown() {
        timer.cancelTimer(); // its expiry would end the process
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
    }

    @Test
    public void spinnersStoreTheSelection() throws Exception {
        main.prefs.delegate.registerOnSharedPreferenceChangeListener(watch);
        main.serverList.add(new JSONObject().put("", "beta"));
        main.serverSpinner.setSelection(1); // Robolectric's spinner tells its listener at once
        assertEquals("beta", main.settings.getSelectedServer());
        main.configList.add(new JSONObject().put("", 2));
        main.configSpinner.setSelection(0);
        // every hidden key is "": the config's name and mode ("2") land in one entry; then the reloaded server
        // list (the automatic entry; the bundled list is null as its file name is "") is back at that entry
        assertEquals(Arrays.asList("beta", "2", ""), written);
        assertEquals(1, main.serverList.size());
        assertEquals(0, main.serverSpinner.getSelectedItemPosition());
    }

    @Test
    public void customConfigIsSavedAndSwitchedOff() throws Exception {
        main.prefs.delegate.registerOnSharedPreferenceChangeListener(watch);
        MainActivity.showCustomConfigDialog(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.j5)).setText("8080");
        main.configList.add(new JSONObject());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // all hidden keys are "": the JSON goes in first, then the switch overwrites that one entry
        assertEquals(Arrays.asList("{\"\":{\"\":\"8080\"}}", "true"), written);
        // applySettings reloaded the config list from the custom entry (which now holds the switch)
        assertTrue(main.configList.isEmpty());
        assertTrue(ShadowToast.showedToast("Value true of type java.lang.Boolean cannot be converted to JSONObject"));

        MainActivity.showCustomConfigDialog(main);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(main.prefs.getBoolean("", true));
    }

    @Test
    public void payloadDialogWritesTheCommandIntoTheConfigDialog() {
        // ProxyDialog reads the hidden key "" as an int where the app keeps a string: that entry is cleared first
        main.prefs.edit().remove("").apply();
        MainActivity.showCustomConfigDialog(main);
        AlertDialog config = ShadowAlertDialog.getLatestAlertDialog();
        EditText host = config.findViewById(R.id.ir);
        host.setText("old");
        config.findViewById(R.id.is).performClick();
        AlertDialog payload = ShadowAlertDialog.getLatestAlertDialog();
        Button apply = payload.findViewById(R.id.ev);
        apply.performClick(); // no host typed: nothing is written
        assertEquals("old", host.getText().toString());
        ((EditText) payload.findViewById(R.id.n5)).setText("example.org");
        apply.performClick();
        // ProxyDialog keeps its result under the hidden key "" of the default preferences
        String command = PreferenceManager.getDefaultSharedPreferences(main).getString("", null);
        assertEquals(command, host.getText().toString());
        assertFalse(command.equals("old"));
        assertFalse(payload.isShowing());
    }

    @Test
    public void firstRunDialogOpensTheLinkAndStoresTheCheckbox() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog(); // onCreate's, while its hidden flag is unset
        ((CheckBox) dialog.findViewById(R.id.ci)).setChecked(true);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(main).getNextStartedActivity().getData());
        assertTrue(main.prefs.getBoolean("", false));
    }

    @Test
    public void destroyReleasesReceiversHubListenersAndTimer() {
        assertEquals(2, shadowOf(main.getApplication()).getRegisteredReceivers().size()); // the IP and status receivers
        main.onDestroy();
        assertTrue(shadowOf(main.getApplication()).getRegisteredReceivers().isEmpty());
        assertTrue(NotificationHelper.trafficListeners.isEmpty());
        assertNull(NotificationHelper.stateListener);
        assertThrows(IllegalStateException.class, () -> main.uptimeTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0)); // cancelled
    }

    @Test
    public void bottomNavigationAsksBeforeExitAndOpensSettings() {
        BottomNavigationView nav = main.findViewById(R.id.i3);
        nav.getChildAt(1).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // its positive button ends the process: only its listener is checked
        Message confirm = ReflectionHelpers.getField(ReflectionHelpers.getField(exit, "mAlert"), "mButtonPositiveMessage");
        assertSame(main, ((DialogConfirmListener) confirm.obj).navigationListener.activity);
        nav.getChildAt(0).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue((shadowOf(main).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void searchDialogsFilterAndPick() throws Exception {
        // onTouch stops at the search field's hidden view id (getIdentifier("") finds no view); the query and pick
        // listeners it would set are built from behind that point, as onTouch builds them
        searchAndPick(new ServerSearchListener(main), main.serverList, main.serverSpinner);
        searchAndPick(new ProfileSearchListener(main), main.configList, main.configSpinner);
        // while a custom config is on, the profile spinner's touch opens the custom-config dialog instead
        main.prefs.edit().putBoolean("", true).apply();
        main.configSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.mz));
    }

    private void searchAndPick(View.OnTouchListener search, List<JSONObject> items, Spinner spinner) throws Exception {
        items.add(new JSONObject().put("", "Alpha"));
        items.add(new JSONObject().put("", "Beta"));
        ListView list = new ListView(main);
        ((SearchView.OnQueryTextListener) inner(search, 1, list)).onQueryTextChange("bE");
        assertEquals(1, list.getAdapter().getCount());
        assertSame(items.get(items.size() - 1), list.getAdapter().getItem(0));
        AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(main).c();
        ((AdapterView.OnItemClickListener) inner(search, 2, dialog)).onItemClick(list, null, 0, 0);
        assertEquals(items.size() - 1, spinner.getSelectedItemPosition());
        assertFalse(dialog.isShowing());
    }

    private static Object inner(Object outer, int n, Object captured) throws Exception {
        Constructor<?> c = Class.forName(outer.getClass().getName() + "$" + n).getDeclaredConstructors()[0];
        c.setAccessible(true);
        return c.newInstance(outer, captured);
    }

    @Test
    public void timerCountsDown() {
        assertSame(timer, main.timerService);
        main.timerView.setText("-");
        timer.onStartCommand(new Intent(main, TimerService.class), 0, 1); // StateChangeRunnable starts it on connect
        idle(2);
        long left = timer.preferences.getLong("", 0);
        assertTrue(left < TimerService.DEFAULT_DURATION && left > TimerService.DEFAULT_DURATION - 5000);
        assertEquals(timer.formatTime(left), main.timerView.getText().toString());
        assertFalse(timer.warningSent);
    }

    @Test
    public void timerWarnsUnderTenMinutes() {
        timer.saveRemaining(TimeUnit.MINUTES.toMillis(9));
        timer.onStartCommand(new Intent(main, TimerService.class), 0, 1);
        idle(0);
        assertTrue(timer.warningSent);
        // warning and running notification share the hidden channel "" and so one id
        Notification shown = shadowOf(timer.notificationManager).getNotification("".hashCode());
        assertEquals(Notification.BigTextStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
