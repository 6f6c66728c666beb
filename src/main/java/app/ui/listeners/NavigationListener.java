package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnono.tunnel.activities.MainActivity;

public class NavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;
    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
