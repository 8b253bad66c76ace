package org.common;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's event tracker. With StatsConsent granted it writes each event
 * to android.util.Log; nothing is sent anywhere.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event, String value) {
        logEventDetail(event, value, "");
    }

    public void logEventDetail(String event, String value, String detail) {
        if (StatsConsent.isGranted()) {
            Log.i("EventTracker", event + " " + value + " " + detail);
        }
    }
}
