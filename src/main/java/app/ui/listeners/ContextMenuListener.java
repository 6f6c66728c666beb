package app.ui.listeners;

import com.belnono.tunnel.activities.MainActivity;

import menus.MenuCallbacks;

public class ContextMenuListener implements MenuCallbacks.ContextListener {

    public ContextMenuListener(MainActivity activity) {}

    @Override
    public void a(x7.d_2 error) {}
}
