/*
 * Scrolls the hunter activity's log list to its last entry. With an empty adapter, the index
 * passed to setSelection is -1.
 */
package app.ui.listeners;

import com.belnono.tunnel.activities.IPHunterActivity;

public class ScrollToEndRunnable implements Runnable {
    public final IPHunterActivity activity;
    
    public ScrollToEndRunnable(IPHunterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.logListView.setSelection(activity.logAdapter.getCount() - 1);
    }
}
