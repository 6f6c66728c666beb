// Stand-in for Play Core's PlayCoreDialogWrapperActivity: starts the confirmation intent and hands
// its result code to the result_receiver.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        if (saved != null) return;
        getWindow().getDecorView().setSystemUiVisibility(getIntent().getIntExtra("window_flags", 0));
        try {
            PendingIntent intent = getIntent().getParcelableExtra("confirmation_intent");
            startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0);
        } catch (Exception e) {
            onActivityResult(0, RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) receiver.send(resultCode, null);
        finish();
    }
}
