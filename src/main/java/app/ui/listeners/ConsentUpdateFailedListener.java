package app.ui.listeners;

import com.belnono.tunnel.activities.MainActivity;

import consent.ConsentInfoUpdate;

public class ConsentUpdateFailedListener implements ConsentInfoUpdate.FailureListener {

    public ConsentUpdateFailedListener(MainActivity activity) {}

    @Override
    public void a(x7.d_2 error) {}
}
