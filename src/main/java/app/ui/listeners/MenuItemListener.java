package app.ui.listeners;

import com.belnono.tunnel.activities.MainActivity;

import menus.MenuCallbacks;

public class MenuItemListener implements MenuCallbacks.ItemListener {
    public final MainActivity activity;

    public MenuItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
