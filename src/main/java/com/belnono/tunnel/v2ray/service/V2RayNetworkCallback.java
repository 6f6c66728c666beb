package com.belnono.tunnel.v2ray.service;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network callback that keeps the service's underlying networks pointed at the
 * network reported by the system.
 */
public final class V2RayNetworkCallback extends ConnectivityManager.NetworkCallback  {

    public final V2RayService service;
 
    public V2RayNetworkCallback(V2RayService service) {
        this.service = service;
    }


    @Override
    public void onAvailable(Network network) {
        service.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onCapabilitiesChanged(Network network,
                                      NetworkCapabilities networkCapabilities) {
        service.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onLost(Network network) {
        // Null lets the system fall back to the default network.
        service.setUnderlyingNetworks(null);
    }
}
