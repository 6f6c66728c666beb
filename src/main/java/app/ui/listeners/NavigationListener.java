/*
 * Bottom navigation handler that answers the exit and settings items with an OK/cancel dialog
 * titled by the item. Its OK action is DialogConfirmListener or OpenSettingsListener. Both of
 * those reach the activity through this listener's public field.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

public class NavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;
    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    // exit asks to confirm (DialogConfirmListener), settings offers the system settings (OpenSettingsListener)
    @Override
    public boolean a(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a.d = item.getTitle();
        builder.a.g = activity.getString(android.R.string.ok);
        builder.a.i = activity.getString(android.R.string.cancel);
        if (item.getItemId() == R.id.nav_exit) {
            builder.a.h = new DialogConfirmListener(this);
        } else if (item.getItemId() == R.id.nav_settings) {
            builder.a.h = new OpenSettingsListener(this);
        } else {
            // Any other item shows no dialog and returns false. Only the two handled ids return
            // true.
            return false;
        }
        builder.c();
        return true;
    }
}
