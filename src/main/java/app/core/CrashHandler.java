/*
 * Turns an uncaught exception into a text report of the stack trace and device build details, then
 * relaunches the app with that report and ends the process. The report text picks the target
 * screen: MainActivity when it contains either of two decoded markers, ExceptionActivity
 * otherwise.
 */
package app.core;

import android.content.Intent;
import android.os.Build;

import com.belnono.tunnel.activities.ExceptionActivity;
import com.belnono.tunnel.activities.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

import strings.StringDecoder;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final androidx.appcompat.app.AppCompatActivity context;

    public CrashHandler(androidx.appcompat.app.AppCompatActivity context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Printing to the standard error stream first keeps the trace in the log even if building
        // or launching the report fails later.
        error.printStackTrace();

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(errors.toString());
        stringBuilder.append(StringDecoder.decode("", ""));

        // Device section: each Build field follows its decoded label and ends with a newline, so
        // the report reads one field per line.
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.BRAND);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.DEVICE);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.MODEL);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.ID);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.PRODUCT);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.VERSION.SDK);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append("\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(Build.VERSION.INCREMENTAL);
        stringBuilder.append("\n\n");
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append("\n");

        try {
            Intent intent;

            // Both checks search the whole report, stack trace included, so either marker
            // appearing in an exception message or class name routes back to MainActivity.
            if (stringBuilder.toString().contains(StringDecoder.decode("", ""))
                    || stringBuilder.toString().contains(StringDecoder.decode("", ""))) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, ExceptionActivity.class);
            }

            intent.putExtra(StringDecoder.decode("", ""), stringBuilder.toString());

            // If the target activity is already in the task, CLEAR_TOP closes the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);

            // The process is killed right after startActivity, so the launched screen comes up in
            // a new process; System.exit(10) runs only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable throwable) {
            // Any failure while launching is rethrown as NoClassDefFoundError carrying only the
            // message, so the original stack trace is not attached.
            throw new NoClassDefFoundError(throwable.getMessage());
        }
    }
}
