package com.belnono.tunnel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belnono.airnetvpn.R;

import strings.StringDecoder;

// The crash screen CrashHandler opens: shows the report it put in the intent.
public class ExceptionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exception);
        ((TextView) findViewById(R.id.exception_text))
                .setText(getIntent().getStringExtra(StringDecoder.decode("", "")));
    }
}
