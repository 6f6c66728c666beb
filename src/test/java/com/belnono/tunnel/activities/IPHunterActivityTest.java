/*
 * Tests IPHunterActivity under Robolectric against this machine's real local IPv4 address. A hunt
 * whose prefix the current address has stops at once without starting a service; one whose prefix
 * it lacks starts the InteractionService reset and, after the stored wait, tries again until
 * toggled off. A last test shows the crash screen displaying the report it is started with.
 */
package com.belnono.tunnel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.service.InteractionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class IPHunterActivityTest {
    private IPHunterActivity hunter;
    private String ip;

    @Before
    public void setUp() {
        TestSupport.reset();
        ip = NetworkUtils.getLocalIpAddress();
        // Skips, rather than fails, every test when getLocalIpAddress gives an empty string.
        assumeFalse("this machine has no IPv4 address", ip.isEmpty());
        hunter = Robolectric.buildActivity(IPHunterActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs what falls due;
     * idle(0) runs only what is due now.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void hunt(String prefix) {
        hunter.prefixInput.setText(prefix);
        hunter.toggleButton.performClick();
        idle(0);
    }

    private void assertResetStarted() {
        Intent reset = shadowOf(hunter).getNextStartedService();
        assertEquals(InteractionService.class.getName(), reset.getComponent().getClassName());
        assertEquals(IPHunterActivity.SERVICE_ACTION, reset.getAction());
    }

    @Test
    public void huntStopsOnAWantedPrefix() {
        hunt(ip.substring(0, ip.indexOf('.') + 1));
        assertFalse(hunter.running);
        assertTrue(hunter.logAdapter.getPosition(ip) >= 0);
        assertNull(shadowOf(hunter).getNextStartedService());
    }

    @Test
    public void huntResetsAndTriesAgainAfterTheWait() {
        // Trace with a wait of 2: the reset starts at once, the first second brings no new start,
        // the second brings the next reset, and the log grows as the tries go on.
        hunter.prefs.edit().putInt("", 2).apply(); // the wait between tries, under its hidden key ""
        hunt("0.");
        assertTrue(hunter.running);
        assertResetStarted();
        int logged = hunter.logAdapter.getCount();
        idle(1);
        assertNull(shadowOf(hunter).getNextStartedService());
        idle(1);
        assertResetStarted();
        idle(1);
        assertTrue(hunter.logAdapter.getCount() > logged);
        assertResetStarted();
        // A second click ends the hunt; five more seconds then start nothing.
        hunter.toggleButton.performClick();
        idle(5);
        assertFalse(hunter.running);
        assertNull(shadowOf(hunter).getNextStartedService());
    }

    @Test
    public void crashScreenShowsTheReport() {
        // CrashHandler starts it with the report under the hidden extra "" (then ends the process)
        ExceptionActivity crash = Robolectric.buildActivity(ExceptionActivity.class,
                new Intent().putExtra("", "report text")).setup().get();
        assertEquals("report text", ((TextView) crash.findViewById(R.id.exception_text)).getText().toString());
    }
}
