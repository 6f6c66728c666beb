/*
 * Runs the app's launch under Robolectric as an entry point rather than as a check. It binds each
 * listed service to a real instance, launches MainActivity, prints the visible texts and renders
 * the window to a PNG. A crash during setup is held back so the screen is still printed and drawn,
 * then handed to the default uncaught exception handler at the end. Native graphics mode lets draw
 * put real pixels into the bitmap.
 */
package com.belnono.tunnel;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.InjectorService;
import com.belnono.tunnel.service.TimerService;
import com.belnono.tunnel.service.UDPService;
import com.belnono.tunnel.service.WGService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start with Robolectric as its host: `mvn -q test -Dtest=Start`.
 * The application comes from the manifest; each bound service gets its real onBind; MainActivity is launched as
 * Android launches it; then the screen's texts are printed and the screen is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        for (Class<? extends Service> bound : new Class[]{TimerService.class, InjectorService.class,
                UDPService.class, WGService.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), bound);
            // create runs onCreate first, so onBind has a set-up service to return a binder from.
            Service service = Robolectric.buildService(bound, intent).create().get();
            // Later bindService calls with an equal intent connect to this binder instead of
            // starting the service.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(RuntimeEnvironment.getApplication(), bound), service.onBind(intent));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        Throwable crash = null;
        // Catching Throwable keeps the activity available to inspect and draw even when onCreate
        // or a queued task throws.
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            crash = e;
        }
        MainActivity activity = controller.get();
        if (activity.isFinishing()) {
            System.out.println("MainActivity is finishing: its label, name and package don't match its hidden values");
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Measured and laid out at exactly the bitmap's 480 by 800 pixels, so the drawing fills
        // the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
        if (crash != null) {
            // As Android does with an uncaught exception on the main thread: the app's handler gets it and ends the process.
            System.out.println("MainActivity stopped: " + crash + "; handed to the app's CrashHandler");
            System.out.flush();
            // Called last, after stdout is flushed, because the message above says the handler
            // ends the process.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
