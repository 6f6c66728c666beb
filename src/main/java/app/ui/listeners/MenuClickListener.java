/*
 * Click handler that builds a PopupMenu anchored to the clicked view. It inflates R.menu.c into
 * popup.b with CompatMenuInflater and assigns an empty PopupMenu.a_2 to popup.e. It throws
 * IllegalStateException when popup.d.f() returns false.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import inflater.CompatMenuInflater;

public class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final PopupMenu popup = new PopupMenu(activity, view);
        new CompatMenuInflater(activity).inflate(R.menu.c, popup.b);
        popup.e = new PopupMenu.a_2() {};
        if (!popup.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
