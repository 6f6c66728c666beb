// Stand-in for Material BottomNavigationView: a row with one button per item of its app:menu;
// a tap hands the item to the b_2 listener (R8 name of OnNavigationItemSelectedListener).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.belnono.airnetvpn.R;

public class BottomNavigationView extends LinearLayout {
    public interface b_2 {
        boolean a(MenuItem item);
    }

    private b_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        int id = a.getResourceId(0, 0);
        a.recycle();
        if (id != 0) new MenuInflater(context).inflate(id, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            Button button = new Button(context);
            button.setText(item.getTitle());
            button.setOnClickListener(v -> {
                // Without a listener no item is checked here, whereas Material checks the tapped
                // item when no listener is set.
                if (listener != null && listener.a(item)) item.setChecked(true);
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }
}
