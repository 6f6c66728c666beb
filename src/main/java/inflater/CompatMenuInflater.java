/*
 * Inflates a menu resource into the given Menu with a new MenuInflater made from the stored
 * context on each call.
 */
package inflater;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

public class CompatMenuInflater {
    public final Context context;

    public CompatMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, Menu menu) {
        new MenuInflater(context).inflate(menuRes, menu);
    }
}
