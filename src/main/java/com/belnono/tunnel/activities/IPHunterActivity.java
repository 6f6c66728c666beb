package com.belnono.tunnel.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.belnono.airnetvpn.R;
import com.belnono.tunnel.belnonoApplication;
import com.belnono.tunnel.service.InteractionService;

import app.ui.listeners.IpWatchRunnable;
import app.ui.listeners.ScrollToEndRunnable;
import strings.StringDecoder;

// Resets the mobile connection (through InteractionService) until the address starts with a wanted prefix.
public class IPHunterActivity extends Activity implements View.OnClickListener {
    public static final String SERVICE_ACTION = StringDecoder.decode("", "");

    public boolean running;
    public Handler handler;
    public SharedPreferences prefs;
    public EditText prefixInput;
    public Button toggleButton;
    public ListView logListView;
    public ArrayAdapter<String> logAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_hunter);
        handler = new Handler();
        prefs = belnonoApplication.preferences;
        prefixInput = findViewById(R.id.ip_prefix);
        toggleButton = findViewById(R.id.ip_toggle);
        logListView = findViewById(R.id.ip_log);
        logAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        logListView.setAdapter(logAdapter);
        toggleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (running) {
            setRunning(false);
        } else {
            setRunning(true);
            handler.post(new IpWatchRunnable(this, prefixInput.getText().toString()));
        }
    }

    public void setRunning(boolean run) {
        running = run;
        toggleButton.setText(run ? "Stop" : "Start");
    }

    public void log(String text) {
        logAdapter.add(text);
        logListView.post(new ScrollToEndRunnable(this));
    }

    // the second action InteractionService accepts: turns the connection back on
    public void resetConnection() {
        startService(new Intent(this, InteractionService.class).setAction(StringDecoder.decode("", "")));
    }

    public static void onTargetFound(IPHunterActivity activity) {
        activity.setRunning(false);
        Toast.makeText(activity, "Wanted IP found", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
