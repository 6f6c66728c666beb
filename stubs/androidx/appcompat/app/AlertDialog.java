// Stand-in for AndroidX AlertDialog: the framework AlertDialog, built from AlertController.b_2 params.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            a.r = view;
            return this;
        }

        /**
         * Unlike the AndroidX Builder's create(), this sets no cancelable flag and no cancel or
         * key listener.
         */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            a.apply(dialog);
            return dialog;
        }

        public AlertDialog create() {
            return a();
        }

        public AlertDialog c() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }

        public AlertDialog show() {
            return c();
        }
    }
}
