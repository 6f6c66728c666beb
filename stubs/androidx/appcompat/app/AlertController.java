// Stand-in for AndroidX AlertController: only its params (R8 field names), applied to a framework AlertDialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public CharSequence d, f, g, i, k;
        public DialogInterface.OnClickListener h, j, l;
        public DialogInterface.OnDismissListener n;
        public View r;

        /**
         * Applies only title, message, three buttons, a view and a dismiss listener; AndroidX
         * params also carry icons and item lists.
         */
        void apply(android.app.AlertDialog dialog) {
            if (d != null) dialog.setTitle(d);
            if (f != null) dialog.setMessage(f);
            if (g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            if (i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            if (k != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, k, l);
            if (r != null) dialog.setView(r);
            dialog.setOnDismissListener(n);
        }
    }
}
