package app.ui.listeners;

import android.content.DialogInterface;

import com.belnono.tunnel.activities.MainActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final NavigationListener dialog;
    
    public DialogConfirmListener(NavigationListener dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.exitApp(this.dialog.activity);
    }
}
