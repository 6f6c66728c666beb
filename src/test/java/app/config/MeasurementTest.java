/*
 * Robolectric tests of the analytics measurement client and of the flag classes it sets up. Before
 * each test the analytics singleton is cleared through reflection, so getInstance builds a new
 * client bound to this test's Application. After each test that client's executor is shut down so
 * its work can't spill into the next test. The resume/pause test polls the client's service state
 * with await, because the updates land on the executor and not on the calling thread. The flag
 * test reads defaults with no provider, then registers FlagRows under the factory URI's authority
 * and checks the values parsed from its rows.
 */
package app.config;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * The analytics client of the current test, taken from the singleton that startClient
     * rebuilds.
     */
    private MeasurementClient client;

    @Before
    public void startClient() throws Exception {
        // FirebaseAnalytics keeps its client for the process: start it afresh for this test's Application.
        Field instance = FirebaseAnalytics.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; clearing it makes the next
        // getInstance build a new instance instead of returning one tied to an earlier test's
        // Application.
        instance.set(null, null);
        client = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client;
    }

    @After
    public void stopClient() {
        // shutdownNow stops the executor and drops its queued tasks, so work queued during this
        // test doesn't run during the next.
        client.executor.shutdownNow();
    }

    // A flag provider of the test's own: its key/value rows, whatever the query.
    public static class FlagRows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are the caller's projection, and MatrixCursor rejects a row
            // whose length differs from the column count, so these two-value rows need a
            // two-column projection: key, then value.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"d", "2.25"});
            rows.addRow(new Object[]{"s", "set"});
            // A value that isn't a number: the double flag named "bad" falls back to its default
            // of 1.5.
            rows.addRow(new Object[]{"bad", "x"});
            // "1" is read as true by the boolean flag that createBoolean makes.
            rows.addRow(new Object[]{"b", "1"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, then checks once more so that a
        // condition still false fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void clientTellsTheServiceOfResumeAndPause() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // The resumed activity reaches the service through the client's executor, so it is awaited
        // rather than checked at once.
        await(() -> client.service.currentActivity == activity);
        long resumed = client.service.lastEventTime;
        assertTrue(resumed > 0);
        controller.pause();
        await(() -> client.service.currentActivity == null);
        // The pause must not move the recorded event time back before the resume's.
        assertTrue(client.service.lastEventTime >= resumed);
    }

    @Test
    public void flagsGiveDefaultsAndParseTheirSource() {
        // The client gave the flags its context; the Play services flag provider is absent: defaults.
        assertFalse(new SgtmFlags().isPreviewModeEnabled());
        assertFalse(new SgtmFlags().isServiceEnabled());
        assertFalse(FeatureFlags.isEnabled());
        assertSame(FeatureFlags.instance.get(), FeatureFlags.instance.get());
        FlagFactory factory = new FlagFactory(null, FlagUris.contentUri("p"), "", "", true, false, false, false, null);
        DoubleFlag d = new DoubleFlag(factory, "d", 1.5);
        StringArgument s = new StringArgument(factory, "s", "def");
        assertEquals(1.5, (Double) d.get(), 0);
        assertEquals("def", s.get());
        // With a provider in place a new factory reads its rows (once, at its first flag).
        Robolectric.buildContentProvider(FlagRows.class).create(factory.uri.getAuthority());
        // The first factory already loaded its empty source, so only a new factory sees the
        // provider's rows.
        factory = new FlagFactory(null, FlagUris.contentUri("p"), "", "", true, false, false, false, null);
        d = new DoubleFlag(factory, "d", 1.5);
        s = new StringArgument(factory, "s", "def");
        assertEquals(2.25, (Double) d.get(), 0);
        assertEquals("set", s.get());
        // parseValue widens the float 0.5f to the double 0.5 without reading the provider.
        assertEquals(0.5, (Double) d.parseValue(0.5f), 0);
        assertEquals(1.5, (Double) new DoubleFlag(factory, "bad", 1.5).get(), 0);
        assertTrue(factory.createBoolean("b", false).get());
    }

}
