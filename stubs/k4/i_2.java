// Stand-in for the ad SDK (R8 names): the banner base view. No network: b(request) fills it, on the main
// thread, with a plain coloured box reading "Ad" of the set size; a() destroys it.
package k4;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    public f_2 a = f_2.h;
    public String c;
    public Object d;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        a = size;
    }

    public void setAdUnitId(String unit) {
        c = unit;
    }

    public void b(final e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            float dp = getResources().getDisplayMetrics().density;
            addView(box, new LayoutParams((int) (a.a * dp), (int) (a.b * dp), Gravity.CENTER));
            d = request;
        });
    }

    // The loaded response (here the request that filled the banner); null until loaded.
    public Object getResponseInfo() {
        return d;
    }

    public void a() {
        removeAllViews();
        d = null;
    }
}
