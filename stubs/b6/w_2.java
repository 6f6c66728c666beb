// Stand-in for the consent SDK (R8 names): the consent form's client. a: the activity showing the form;
// a() fills the form view: a message and a "Consent" button that closes the form with consent obtained (3).
package b6;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

public class w_2 {
    public Activity a;
    public final m_2 b;

    public w_2(m_2 form) {
        b = form;
    }

    public void a() {
        s_2 view = b.g;
        view.removeAllViews();
        TextView message = new TextView(view.getContext());
        message.setText("This app shows ads. Do you consent to the use of your data for ads?");
        Button consent = new Button(view.getContext());
        consent.setText("Consent");
        consent.setOnClickListener(v -> b.a(3, null));
        view.addView(message);
        view.addView(consent);
    }
}
