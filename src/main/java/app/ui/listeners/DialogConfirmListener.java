/*
 * Dialog button handler that ends the app through MainActivity.exitApp, using the activity held by
 * the NavigationListener that built the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.belnono.tunnel.activities.MainActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final NavigationListener navigationListener;
    
    public DialogConfirmListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.exitApp(navigationListener.activity);
    }
}
