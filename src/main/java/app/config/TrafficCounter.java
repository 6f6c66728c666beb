package app.config;

import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

public class TrafficCounter {

    // The device's sent and received byte totals, in that order.
    public static List<Long> getTotalBytes() {
        List<Long> totals = new ArrayList<>();
        totals.add(TrafficStats.getTotalTxBytes());
        totals.add(TrafficStats.getTotalRxBytes());
        return totals;
    }
}
