// Stand-in for Play Core's app-update provider (R8 names): a_8() gives the update manager for its context.
package z4;

import android.content.Context;

public class f_2 {
    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public Object a_8() {
        return new q7.b_2(context);
    }
}
