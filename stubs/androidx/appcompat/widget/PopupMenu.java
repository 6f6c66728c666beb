// Stand-in for AndroidX PopupMenu (R8 names): b its menu, d the popup helper, e the item listener;
// hands on to the framework PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    public interface a_2 {
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }

    public class Helper {
        // shows the popup; false when it has no anchor to show at
        public boolean f() {
            if (anchor == null) return false;
            popup.show();
            return true;
        }
    }

    private final android.widget.PopupMenu popup;
    private final View anchor;
    public final Menu b;
    public final Helper d = new Helper();
    public a_2 e;

    public PopupMenu(Context context, View anchor) {
        this.anchor = anchor;
        popup = new android.widget.PopupMenu(context, anchor);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }
}
