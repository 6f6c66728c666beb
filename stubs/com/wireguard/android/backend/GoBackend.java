// Stand-in for WireGuard's GoBackend (com.wireguard.android.backend, R8 names): the real one runs the native
// wireguard-go device behind a VpnService. Here it only keeps the tunnel it was given, its state and its config.
package com.wireguard.android.backend;

import android.content.Context;

import app.wg.backend.Backend;
import app.wg.backend.Tunnel;
import app.wg.config.Config;

public class GoBackend implements Backend {
    public static final int DOWN = 1;
    public static final int UP = 3;

    public final Context context;
    public Tunnel tunnel;
    public int state = DOWN;
    public Config config;

    public GoBackend(Context context) {
        this.context = context;
    }

    // Sets a tunnel's state: UP needs a config and replaces any other tunnel; DOWN drops the config.
    public synchronized int b(Tunnel tunnel, int state, Config config) {
        if (state == UP) {
            if (config == null)
                throw new IllegalArgumentException("No config to bring " + tunnel.getName() + " up");
            this.tunnel = tunnel;
            this.config = config;
            this.state = UP;
        } else if (state == DOWN && tunnel == this.tunnel) {
            this.config = null;
            this.state = DOWN;
        }
        return this.state;
    }
}
