// Stand-in for Play Core AppUpdateInfo (R8 names): a the availability (1 none, 2 available),
// a(options) the flow intent for the options' type (0 flexible, 1 immediate), null when not allowed.
package q7;

import android.app.PendingIntent;

public class a_2 {
    public final int a;
    private final PendingIntent flexible, immediate;

    public a_2(int availability, PendingIntent flexible, PendingIntent immediate) {
        a = availability;
        this.flexible = flexible;
        this.immediate = immediate;
    }

    public PendingIntent a(c_2 options) {
        return options.a == 0 ? flexible : immediate;
    }
}
