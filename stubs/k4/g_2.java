// Stand-in for the ad SDK (R8 names): the banner view.
package k4;

import android.content.Context;

public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
