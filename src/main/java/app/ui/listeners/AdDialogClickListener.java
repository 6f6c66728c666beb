/*
 * Builds and shows a dialog from the ar layout when the view is clicked. If the activity's consent
 * manager check a() passes, it also creates a k4.g_2 on the activity, gives it a fixed size and
 * unit id, adds it to the b5 container and calls b() with a new k4.e_2 request. The nd button
 * closes the dialog and shows a non-cancelable progress dialog. It then runs the same check again
 * and either shows a toast and stops, or calls c5.b_2.b() with a fresh request. The loaded object
 * gets c() with a TimerAddHourCallback, and a failed load shows a toast.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import b6.g1_2;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.activities.MainActivity;

import strings.StringDecoder;

public class AdDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AdDialogClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        View parent = activity.getLayoutInflater().inflate(R.layout.ar, null);
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setView(parent);
        // show() returns the dialog, so the nested listener can capture it in a final local and
        // dismiss it when nd is clicked.
        final AlertDialog dialogs = b.show();

        // If the check fails, the b5 container stays empty, but the nd button below is still
        // wired.
        if (((g1_2) activity.consentManager).a()) {
            RelativeLayout layout = parent.findViewById(R.id.b5);
            k4.i_2 adView = new k4.g_2(activity);
            adView.setAdSize(k4.f_2.h);
            adView.setAdUnitId(StringDecoder.decode("", ""));
            layout.addView(adView);
            k4.e_2.a_2 b2 = new k4.e_2.a_2();
            k4.e_2 adRequest = new k4.e_2(b2);
            adView.b(adRequest);
        }

        View rewardBtn = parent.findViewById(R.id.nd);
        rewardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                dialogs.dismiss();

                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(StringDecoder.decode("", ""));
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The check runs again at click time instead of reusing the first result, so a
                // change after the dialog opened is seen here.
                if (!((g1_2) activity.consentManager).a()) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                    return;
                }

                k4.e_2.a_2 b = new k4.e_2.a_2();
                k4.e_2 adRequest = new k4.e_2(b);
                c5.b_2.b(activity, StringDecoder.decode("", ""), adRequest, new v4.b_2() {
                    @Override
                    public void s(Object ad) {
                        final c5.b_2 rewardedAd = (c5.b_2) ad;
                        // The progress dialog is dismissed on each of the three exits: the failed
                        // check, s() and p().
                        progressDialog.dismiss();
                        rewardedAd.c(activity, new TimerAddHourCallback(activity));
                    }

                    @Override
                    public void p(k4.j loadAdError) {
                        progressDialog.dismiss();
                        Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
