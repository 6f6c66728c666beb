// Stand-in for the consent SDK (R8 names): the consent form's view (a plain view, no web page); q: its thread;
// r: its client.
package b6;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

public class s_2 extends LinearLayout {
    public final Handler q = new Handler(Looper.getMainLooper());
    public final w_2 r;

    public s_2(Context context, w_2 client) {
        super(context);
        r = client;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
    }

    // An event for the form page (e.g. "UMP_messagePresented"); the plain view has nothing to do with it.
    public void a(String event, String data) {}
}
