// Stand-in for the Google Analytics Tracker, which is not served: it remembers which reports are
// enabled and logs them; nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {

    private final String trackingId;
    private boolean exceptionReporting;
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
        Log.i(GoogleAnalytics.TAG, trackingId + " exception reporting " + enable);
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
        Log.i(GoogleAnalytics.TAG, trackingId + " advertising id collection " + enable);
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
        Log.i(GoogleAnalytics.TAG, trackingId + " auto activity tracking " + enable);
    }
}
