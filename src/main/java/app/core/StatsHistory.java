package app.core;

import java.util.ArrayList;
import java.util.List;

/** The last samples of the device's byte totals: the services drop the oldest and add the newest. */
public class StatsHistory {
    public static final int SIZE = 60;
    public static boolean initialized;
    public static List<Long> uploadHistory;
    public static List<Long> downloadHistory;

    public static synchronized void init() {
        uploadHistory = new ArrayList<>();
        downloadHistory = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) {
            uploadHistory.add(0L);
            downloadHistory.add(0L);
        }
        initialized = true;
    }
}
