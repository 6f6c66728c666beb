/*
 * Tests MainActivity's config loading and the request queue it uses under Robolectric: the bundled
 * config read on start, the queue's threads restarted on each start, a remote request's path to
 * its error listener, a zip entry read from a real archive, and a queue built by hand against a
 * loopback HTTP server. Statics are reset before each test. Threads of types g2.c_2 and g2.h_2
 * outlive the test that started them, so they are stopped after every test, and the static flag
 * g2.u_2.a, set by one test, is put back.
 */
package com.belnono.tunnel.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.WGService;
import com.sun.net.httpserver.HttpServer;
import g2.m_2;
import g2.o_2;
import g2.p;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.headers.HeaderUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingTest {
    /**
     * A fresh folder per test, deleted afterwards; it holds the zip archive and the queue's cache
     * folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Runs after every test, whether or not it started any of these threads, so the next test's
     * thread counts start from a known state.
     */
    @After
    public void stopDispatchers() throws InterruptedException {
        // Set to true only by remoteConfigRequestReachesItsErrorListener; a static keeps its value
        // into later tests in the same run unless it is put back here.
        g2.u_2.a = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only the two thread types are touched; the continue skips the interrupt and join for
            // every other live thread, the test's own included.
            if (t instanceof g2.c_2) ((g2.c_2) t).u = true;
            else if (t instanceof g2.h_2) ((g2.h_2) t).u = true;
            else continue;
            t.interrupt();
            // A thread still alive after 5 s is left behind without failing the test.
            t.join(5000);
        }
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 s in all, and fails through assertTrue if
     * the condition still doesn't hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling the paused main looper each round lets anything posted to the main thread,
            // such as a delivered response, run before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startReadsTheBundledConfigToNull() {
        // The hidden file name is "": the files folder itself is opened, and no config comes of it.
        MainActivity activity = TestSupport.launchMain();
        assertNull(activity.readConfigJson());
        // onCreate goes on with the config's hidden default name ""
        assertEquals("", activity.statusView.getText().toString());
    }

    @Test
    public void eachStartRestartsTheOneRequestQueue() throws Exception {
        // Must come before create, because onCreate binds these services.
        leaveServicesUnbound();
        // The snapshot lets threads left by earlier tests be subtracted, so only those this start
        // created are counted.
        List<Thread> before = dispatchers();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create().start();
        // The CrashHandler that onCreate installs is taken off as launchMain does; the controller
        // is built here because the test needs it for stop and start.
        Thread.setDefaultUncaughtExceptionHandler(null);
        List<Thread> first = dispatchers();
        first.removeAll(before);
        assertEquals(5, first.size()); // fetchRemoteConfig's cache and network dispatchers
        screen.stop().start(); // back from the background: the same queue, its dispatchers started anew
        // Every thread of the first start must have ended within 5 s of the restart.
        for (Thread t : first) {
            t.join(5000);
            assertFalse(t.isAlive());
        }
    }

    // The services the start binds stay unbound: the request queue needs none of them.
    private static void leaveServicesUnbound() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[]{TimerService.class, InjectorService.class, UDPService.class, WGService.class}) {
            // With the component declared unbindable, Robolectric makes bindService for it return
            // false.
            shadowOf(app).declareComponentUnbindable(new ComponentName(app, c));
        }
    }

    /**
     * Scans every live thread in the JVM; the list is new and mutable, so callers can removeAll
     * from it, and its order is not defined.
     */
    private static List<Thread> dispatchers() {
        List<Thread> found = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ((t instanceof g2.c_2 || t instanceof g2.h_2) && t.isAlive()) found.add(t);
        }
        return found;
    }

    @Test
    public void remoteConfigRequestReachesItsErrorListener() throws Exception {
        // The Volley log markers checked below are read only while this flag is set.
        g2.u_2.a = true;
        leaveServicesUnbound();
        TestSupport.launchMain().fetchRemoteConfig();
        // The hidden URL is "": the network dispatcher fails it and delivers the error on the main thread.
        await(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(l -> l.msg.startsWith("1 error")));
        // Collects every message logged under the Volley tag, trimmed, in the order logged.
        List<String> markers = new ArrayList<>();
        ShadowLog.getLogsForTag("Volley").forEach(l -> markers.add(l.msg.trim()));
        // An extra marker, a missing one or a change of order all fail this equality.
        assertEquals(List.of("1 add-to-queue", "1 cache-queue-take", "1 cache-miss", "1 network-queue-take", "1 error"),
                markers);
    }

    @Test
    public void zipReaderReadsAnEntryOfARealZip() throws Exception {
        File zip = tmp.newFile("c.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // other.txt goes first, so config.json is not the archive's first entry and the lookup
            // must find it by name.
            out.putNextEntry(new ZipEntry("other.txt"));
            out.write('x');
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{\"a\":1}".getBytes(UTF_8));
        }
        bd.a_2 file = new bd.a_2(zip);
        file.m();
        try (InputStream in = file.f(HeaderUtil.getFileHeader(file.r, "config.json"))) {
            assertEquals("{\"a\":1}", new String(in.readAllBytes(), UTF_8));
        }
        assertNull(HeaderUtil.getFileHeader(file.r, "missing"));
        assertThrows(ZipException.class, () -> file.f(null));
        assertThrows(ZipException.class, () -> new bd.a_2(tmp.getRoot()).m());
    }

    @Test
    public void queueFetchesFromALoopbackServerAndServesRepeatsFromItsCache() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free loopback port; the bound address is read back to
        // build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "{\"ok\":1}".getBytes(UTF_8);
            // Each response may be cached for 60 s, so the second /c can be answered without
            // reaching the server.
            exchange.getResponseHeaders().add("Cache-Control", "max-age=60");
            // Any path but /c gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/c") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            o_2 queue = startQueue(tmp.newFolder("volley"));
            List<Object> results = new ArrayList<>();
            // Requests go one at a time: each waits for its own listener before the next is added,
            // so results follow the order of the paths.
            for (String path : new String[]{"/c", "/c", "/missing"}) {
                int before = results.size();
                add(queue, new h2.h_2(base + path, new p.b_2<String>() {
                    @Override
                    public void a(String body) {
                        results.add(body);
                    }
                }, new p.a_2() {
                    @Override
                    public void a(Exception error) {
                        results.add(error);
                    }
                }));
                await(() -> results.size() > before);
            }
            // Trace: the first /c hits the server (hits 1), the second is served from the cache
            // (still 1), /missing hits it (hits 2) and its 404 reaches the error listener as an
            // IOException.
            assertEquals(List.of("{\"ok\":1}", "{\"ok\":1}"), results.subList(0, 2));
            assertTrue(results.get(2) instanceof IOException);
            assertEquals(2, hits.get());
            // add put each request into c and b; both being empty shows each request was taken out
            // of them once finished.
            assertTrue(queue.c.isEmpty() && queue.b.isEmpty());
        } finally {
            // In finally, so the server stops even when an assertion fails; 0 waits for no open
            // exchange.
            server.stop(0);
        }
    }

    // Built, started and fed as fetchRemoteConfig builds, starts and feeds its queue.
    private static o_2 startQueue(File folder) {
        o_2 queue = new o_2(new h2.c_2(folder, 5 * 1024 * 1024), new h2.a_2(new h2.f_2()));
        // Threads built and started in the order the app's own queue uses, over the same queue
        // fields.
        queue.j = new g2.c_2(queue.d, queue.e, queue.f, queue.h);
        queue.j.start();
        for (int i = 0; i < queue.i.length; i++) {
            queue.i[i] = new g2.h_2(queue.e, queue.g, queue.f, queue.h);
            queue.i[i].start();
        }
        return queue;
    }

    /**
     * Fills the queue's fields in the order the queue's own add uses; d is fed last, so the
     * request is already in c and b before the thread built on d can take it.
     */
    private static void add(o_2 queue, m_2 request) {
        request.x = queue;
        synchronized (queue.c) {
            queue.c.add(request);
        }
        request.w = queue.a.incrementAndGet();
        synchronized (queue.b) {
            queue.b.put(request.m(), null);
        }
        queue.d.add(request);
    }
}
