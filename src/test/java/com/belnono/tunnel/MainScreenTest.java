/*
 * Robolectric tests of MainActivity's dialogs and popup menu, the app-open ad hook, push
 * notifications, the update check and the review request. The static helpers are shared with other
 * tests in the package. main binds TimerService to a real instance, makes the three tunnel
 * services unbindable, launches the activity and drains the main looper. hiddenNotificationService
 * registers the app's NotificationManager under the name the services ask for. Most assertions
 * follow idle, because the activity posts its work to the main looper and Robolectric runs that
 * work only when the looper is drained.
 */
package com.belnono.tunnel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.MessagingService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.WGService;
import com.belnono.tunnel.utils.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ui.listeners.UpdateResolutionListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's dialogs, popup menu and bottom navigation, the app-open hook, push, update, review. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static void idle() {
        // Runs every task queued on the main looper so far; without it, posted callbacks would not
        // have run when the asserts look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity created; the timer binds with its real binder, the tunnels' services stay unbound. */
    static MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i = new Intent(app, TimerService.class);
        TimerService timer = Robolectric.buildService(TimerService.class, i).create().get();
        // A bindService call with this intent now connects to the created service's own binder, so
        // the activity talks to a working TimerService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(i, new ComponentName(app, TimerService.class),
                timer.onBind(i));
        for (Class<?> c : new Class<?>[]{InjectorService.class, UDPService.class, WGService.class}) {
            // Binding to these services fails instead of starting the tunnels during the test.
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, c));
        }
        MainActivity a = TestSupport.launchMain();
        // the server spinner left "" under the shared hidden key, which the timer connection reads as a long
        timer.saveRemaining(TimerService.DEFAULT_DURATION);
        idle();
        return a;
    }

    /** The services ask for their NotificationManager under a hidden name (""): it answers to that name here. */
    static NotificationManager hiddenNotificationService() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", nm);
        return nm;
    }

    @Test
    public void linkedDialogShowsItsLink() {
        MainActivity a = main();
        a.showLinkedDialog("see https://example.org");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = d.findViewById(android.R.id.message);
        assertEquals("see https://example.org", message.getText().toString());
        // The dialog turns the link in its message into a URL span, and exactly one must be found.
        assertEquals(1, message.getUrls().length);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void menuButtonShowsPopup() {
        MainActivity a = main();
        a.findViewById(R.id.gu).performClick();
        // The popup opens synchronously on click, so no idle is needed before the check.
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }

    @Test
    public void appOpenHookRunsWhenProcessComesToForeground() {
        belnonoApplication.preferences.edit().putBoolean("", true).apply(); // the hidden ads flag
        AppOpenManager m = belnonoApplication.appOpenManager;
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        Object ad = m.appOpenAd; // onStart asked for an app-open ad, which loaded
        assertNotNull(ad);
        Robolectric.buildActivity(Activity.class).setup(); // already in the foreground: no onStart, no show
        idle();
        // The same object means that no new load happened and that nothing used up the loaded ad.
        assertSame(ad, m.appOpenAd);
    }

    @Test
    public void messageEventPostsItsNotificationOnlyWithOne() {
        NotificationManager nm = hiddenNotificationService();
        // This event carries only a sender and no notification fields.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender");
        Robolectric.buildService(MessagingService.class, event).create().startCommand(0, 1);
        assertEquals(0, shadowOf(nm).size()); // data only: no notification

        event.putExtra("gcm.notification.title", "Hi").putExtra("gcm.notification.body", "News");
        // A new service instance and start id; the same intent now also carries a title and a
        // body.
        Robolectric.buildService(MessagingService.class, event).create().startCommand(0, 2);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Hi", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News", n.extras.getString(Notification.EXTRA_TEXT));
        // Masking leaves only these two flags, so any other flags set on the notification don't
        // matter.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE,
                n.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE));
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void updateCheckAnswersNoUpdateAndAvailableOneStartsFlow() {
        MainActivity a = main();
        // the update check as onCreate makes it
        q7.b_2 updates = (q7.b_2) new q7.m_2(new z4.f_2(a.getApplicationContext())).a.a_8();
        l6.i_2<q7.a_2> task = updates.a();
        task.f(new UpdateResolutionListener(a, updates));
        // Here the check answers with availability 1, which the no-update case expects: no intent
        // sender is started.
        assertEquals(1, task.k().a);
        assertNull(shadowOf(a).getLastIntentSenderRequest());
        // an available update starts the flexible flow, the listener added to an already complete task
        PendingIntent flow = PendingIntent.getActivity(a, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // The task is already complete with availability 2 and a flow intent, so adding the
        // listener runs it at once and starts the sender with request code 1.
        l6.l_2.e(new q7.a_2(2, flow, null)).f(new UpdateResolutionListener(a, updates));
        assertEquals(1, shadowOf(a).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void reviewRequestTakesNoPlayStoreBranch() {
        MainActivity a = main();
        // Clears the activity that onCreate's permission request started, so any started activity
        // seen later can only come from the review request.
        shadowOf(a).clearNextStartedActivities(); // onCreate's notification permission request
        a.requestInAppReview();
        idle();
        // With the store app not installed, the review library logs under PlayCore and no activity
        // is started.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("not installed")));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
